/*
 * Preview screen for one step image: the bitmap at the "uri" argument is decoded off the main
 * thread and shown when ready, while the activity's toolbar shows the "title" argument. onAttach
 * captures the activity as BugReportingCallback when it implements that interface. onCreate builds
 * the presenter and records the value to restore. setupViews starts the decode and keeps its
 * Disposable on the presenter, and onDestroyView disposes it and restores the title. A decode
 * error logs the failure and navigates back.
 */
package bugreport.preview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.almelor.onedios.R;

import disposables.DisposableUtils;

import io.reactivex.Single;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.functions.Functions;
import io.reactivex.internal.operators.single.SingleFromCallable;
import io.reactivex.plugins.RxJavaPlugins;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

import mainthread.MainThreadScheduler;

import operators.SingleSubscribeCallbacks;

import reporting.BugReportingCallback;

import schedulers.BackgroundScheduler;

import ui.base.BaseFragment;

/**
 * Create a preview for the selected step if any
 */
@SuppressLint({"ERADICATE_FIELD_NOT_INITIALIZED"})
public final class BugStepPreviewFragment extends BaseFragment<PreviewPresenter> implements View.OnClickListener, PreviewView {

    public static final int DEFAULT_FLAG = 0;
    public String title;
    // Value from callback.getSavedStep(), which onDestroyView sets as the title again.
    public String savedStep;
    public ImageView previewImage;
    public BugReportingCallback callback;
    public ProgressBar progressBar;

    @Override
    public void setupViews(View view, Bundle savedInstanceState) {
        // Setting a listener makes the root clickable, so taps on the preview are absorbed rather
        // than passed to views beneath it.
        view.setOnClickListener(this);

        previewImage = (ImageView) findViewSafe(R.id.step_preview);
        progressBar = (ProgressBar) findViewSafe(R.id.step_preview_prgressbar);


        PreviewPresenter presenter = this.presenter;
        // INVISIBLE keeps the image's layout space while it stays hidden until showPreview
        // receives a bitmap.
        if (previewImage != null) {
            previewImage.setVisibility(View.INVISIBLE);
        }

        Bundle args = getArguments();
        if (args != null && presenter != null) {
            String uri = args.getString("uri");
            if (uri != null) {
                // The view is reached through the presenter's reference; if it has been cleared,
                // no decode starts and the spinner never shows.
                Reference viewReference = (WeakReference) presenter.viewRef;
                if (viewReference != null) {
                    PreviewView previewView = (PreviewView) viewReference.get();
                    if (previewView != null) {
                        // The spinner stays on until PreviewSuccessConsumer turns it off; on
                        // failure the fragment goes back instead.
                        previewView.setLoading(true);
                        // Decode the image off the main thread and show it on the main thread
                        Single single = RxJavaPlugins.onAssembly(new SingleFromCallable(new BitmapDecoderTask(uri)))
                                .subscribeOn(BackgroundScheduler.get())
                                .observeOn(MainThreadScheduler.get());
                        // PreviewErrorConsumer is attached through SingleSubscribeCallbacks, and
                        // the decoded bitmap goes to PreviewSuccessConsumer on the main thread.
                        // The returned Disposable is kept so onDestroyView can cancel a decode
                        // still in flight.
                        presenter.disposable = RxJavaPlugins.onAssembly(new SingleSubscribeCallbacks(single, Functions.emptyConsumer(), new PreviewErrorConsumer(previewView)))
                                .subscribe(new PreviewSuccessConsumer(previewView), Functions.ERROR_CONSUMER);
                    }
                }
            }
        }
        this.presenter = presenter;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initPresenter();
        // Whatever initPresenter set is replaced by a presenter bound to this fragment as its
        // view.
        presenter = new PreviewPresenter(this);
        Bundle arguments = getArguments();
        if (arguments != null) {
            title = arguments.getString("title");
        }

        // callback is null when the activity does not implement BugReportingCallback, which skips
        // every toolbar step. savedStep is read before setTitle, so it holds the value from before
        // this screen.
        if (callback != null) {
            savedStep = callback.getSavedStep();
            if (title != null) {
                callback.setTitle(title);
            }
            callback.refreshToolbar();
        }
    }

    @Override
    public void onDestroyView() {
        // Disposal and the title restore both run only when a callback was captured. The
        // isDisposed check avoids disposing a finished subscription again.
        if (callback != null) {
            if (presenter != null) {
                PreviewPresenter previewPresenter = presenter;
                Disposable disposable = previewPresenter.disposable;
                if (disposable != null && !disposable.isDisposed()) {
                    DisposableUtils.dispose(previewPresenter.disposable);
                }
            }
            if (savedStep != null) {
                callback.setTitle(savedStep);
            }
        }
        super.onDestroyView();
    }

    @Override
    public int getLayoutId() {
        return R.layout.ibg_bug_fragment_repro_step_preview;
    }

    @Override
    public void onClick(View v) {
    }

    @Override
    public void showPreview(Bitmap image) {
        // This relies on previewImage having been found in setupViews.
        previewImage.setVisibility(View.VISIBLE);
        previewImage.setImageBitmap(image);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The instanceof check means the cast below matches the activity's type; otherwise
        // callback stays null.
        if (getActivity() instanceof BugReportingCallback) {
            try {

                callback = (BugReportingCallback) getActivity();

            } catch (Exception e) {
                throw new RuntimeException("Must implement BugReportingActivityCallBack");
            }
        }
    }

    @Override
    public void goBack() {
        if (getActivity() != null) {
            getActivity().onBackPressed();
        }
    }

    @Override
    public void setLoading(boolean isLoading) {
        // INVISIBLE rather than GONE, so hiding the spinner does not shift the layout.
        progressBar.setVisibility(isLoading ? View.VISIBLE : View.INVISIBLE);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's home arrow acts as back. Returning false lets the activity and other
        // handlers still process the item.
        if (item.getItemId() == android.R.id.home) {

            if (getActivity() != null) {
                getActivity().onBackPressed();
            }
        }
        return false;
    }
}
