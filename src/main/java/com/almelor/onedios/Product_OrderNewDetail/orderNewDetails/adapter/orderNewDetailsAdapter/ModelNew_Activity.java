package com.almelor.onedios.Product_OrderNewDetail.orderNewDetails.adapter.orderNewDetailsAdapter;

import app.base.BaseActivity;

public class ModelNew_Activity extends BaseActivity {
}
