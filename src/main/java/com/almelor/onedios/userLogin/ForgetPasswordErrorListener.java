package com.almelor.onedios.userLogin;

import i1.p_2;

public final class ForgetPasswordErrorListener implements p_2.a_2 {

    @Override
    public final void a() {
    }


}
