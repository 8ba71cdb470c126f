/*
 * Base screen that installs a toolbar tinted with the primary color as its action bar, with up
 * navigation and a close icon, then fills a content stub with the subclass's layout. The outer
 * layout is fixed by getLayoutId, and setupToolbar ends by calling onContentInflated, so
 * subclasses can look up their content views there.
 */
package ui.base;

import android.annotation.SuppressLint;
import android.view.ViewStub;

import androidx.appcompat.widget.Toolbar;

import app.core2.AppContext;

import com.almelor.onedios.R;

@SuppressLint("UUF_UNUSED_PUBLIC_OR_PROTECTED_FIELD")
public abstract class ToolbarActivity<P extends Presenter> extends BrandsDialog<P> {

    public Toolbar toolbar;

    @Override
    public final void setupToolbar() {
        toolbar = findViewById(R.id.instabug_toolbar);
        if (toolbar != null) {
            toolbar.setBackgroundColor(AppContext.getPrimaryColor());

            setSupportActionBar(toolbar);
            if (getSupportActionBar() != null) {
                getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            }
            toolbar.setNavigationIcon(R.drawable.ic_toolbar_close);
        }

        final ViewStub contentView = findViewById(R.id.instabug_content);
        // The stub is replaced by the subclass's content layout before onContentInflated runs.
        contentView.setLayoutResource(getContentLayoutId());
        contentView.inflate();
        onContentInflated();
    }

    public abstract int getContentLayoutId();

    public abstract void onContentInflated();

    @Override
    public final int getLayoutId() {
        return R.layout.instabug_toolbar_activity;
    }
}
