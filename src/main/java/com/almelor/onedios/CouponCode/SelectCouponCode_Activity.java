package com.almelor.onedios.CouponCode;

import app.base.BaseActivity;

public class SelectCouponCode_Activity extends BaseActivity {
}
