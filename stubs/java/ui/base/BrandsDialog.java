package ui.base;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/** Stand-in for the bug-report SDK's base activity: shows its layout, then sets up its toolbar. */
public abstract class BrandsDialog<P extends Presenter> extends AppCompatActivity {
    public P presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        setupToolbar();
    }

    public abstract int getLayoutId();

    public abstract void setupToolbar();
}
