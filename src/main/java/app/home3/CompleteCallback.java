package app.home3;

public final class CompleteCallback implements i1.p_2.a_2 {
    public final HomeFragment fragment;

    public CompleteCallback(HomeFragment homeFragment) {
        this.fragment = homeFragment;
    }


    @Override
    public void a() {
        // Clears the pending request count and hides loading.
        fragment.pendingRequests = 0;
        fragment.loadingController.showInternetDialog();
    }
}
