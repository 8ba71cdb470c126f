/*
 * Shows a form for adding a comment to one feature request, checks the comment and email, and
 * sends the comment through the API client. onCreate builds the CommentPresenter, which keeps a
 * weak reference to this fragment, and reads the feature id. onViewCreated binds the views, adds
 * focus listeners that restyle each underline, and adds text watchers that enable or disable the
 * post button. Toolbar actions go through the presenter's view reference into goBack or
 * submitComment. When the presenter's onSuccess runs, closeWithRefresh updates the details screen
 * behind this one and closes this one; onError hides progress and shows a toast.
 */
package app.featurerequest.comment;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Patterns;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.almelor.onedios.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.instabug.featuresrequest.ui.FeaturesRequestActivity;

import app.api.ApiClient;
import app.asset.FeatureDetailsFragment;
import app.asset.FeatureDetailsPresenter;
import app.asset.TimelineLoader;
import app.core.util.CoreUtils;
import app.core2.AppContext;
import app.graphql.payload.CommentPayload;
import app.graphql.payload.FeatureItem;
import logging.InstabugLog;
import app.ui.common.ThemeUtils;
import app.ui.fragment.BaseFragment;
import app.ui.fragment.ToolbarButton;
import app.ui.textinput.TextInputTint;
import comments.AddCommentCallback;
import event.log.UserInfoStore;
import executor.ExecutorHelper;
import app.base.BaseActivity;
import prefs.PrefsLoader;
import compat.ColorResolver;
import settings.FeatureRequestSettings;
import ui.base.Presenter;

@SuppressLint({"ERADICATE_FIELD_NOT_INITIALIZED"})
public final class AddCommentFragment extends BaseFragment<CommentPresenter> implements CommentView {
    public TextInputEditText commentEditText;
    public TextInputLayout commentLayout;
    public View commentUnderline;
    public TextView disclaimerView;
    public TextInputEditText emailEditText;
    public TextInputLayout emailLayout;
    public View emailUnderline;
    // Read from the "featureId" argument; getLong gives 0 when the key is absent, and it stays 0
    // when there are no arguments at all, and that value is sent in the payload as is.
    public long featureId;
    public TextInputEditText nameEditText;
    public TextInputLayout nameLayout;
    public View nameUnderline;
    // Found by its title text in onViewCreated; when no such view exists it stays null and
    // updatePostButton does nothing.
    public TextView postButton;
    // Set in onCreate; the listeners, watchers and toolbar callbacks all read it, so they rely on
    // onCreate having run first.
    public CommentPresenter presenter;
    // Built on the first showProgress call and reused after that; hideProgress dismisses it but
    // keeps the instance.
    public ProgressDialog progressDialog;

    @Override // app.ui.fragment.BaseFragment
    public int getLayoutId() {
        return R.layout.ib_fr_add_comment_fragment;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
    }

    @Override // androidx.fragment.app.Fragment
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The presenter exists before any view is bound; its weak view reference is this fragment.
        this.presenter = new CommentPresenter(this);
        Bundle arguments = getArguments();
        if (arguments != null) {
            this.featureId = arguments.getLong("featureId");
        }
    }

    @Override // androidx.fragment.app.Fragment
    public void onStop() {
        super.onStop();
        if (getActivity() != null) {
            BaseActivity.hideKeyboardForFocus(getActivity());
        }
    }

    @Override // androidx.fragment.app.Fragment
    public void onViewCreated(View view, Bundle bundle) {
        this.commentLayout = (TextInputLayout) view.findViewById(R.id.feature_request_comment_text_input_layout);
        this.nameLayout = (TextInputLayout) view.findViewById(R.id.feature_request_name_text_input_layout);
        this.emailLayout = (TextInputLayout) view.findViewById(R.id.feature_request_email_text_input_layout);
        this.commentEditText = (TextInputEditText) view.findViewById(R.id.feature_request_comment_edittext_layout);
        TextInputLayout textInputLayout = this.commentLayout;
        if (textInputLayout != null) {
            // The asterisk marks the comment as required; the email hint gets the same marker in
            // updateEmailHint.
            textInputLayout.setHint(getString(R.string.add_feature) + "*");
        }
        this.nameEditText = (TextInputEditText) view.findViewById(R.id.feature_request_name_edittext_layout);
        this.emailEditText = (TextInputEditText) view.findViewById(R.id.feature_request_email_edittext_layout);
        this.commentUnderline = view.findViewById(R.id.feature_requests_comment_text_underline);
        this.nameUnderline = view.findViewById(R.id.feature_requests_name_text_underline);
        this.emailUnderline = view.findViewById(R.id.feature_requests_email_text_underline);
        this.disclaimerView = (TextView) view.findViewById(R.id.feature_request_email_disclaimer);
        // All three hints start in the accent color, which is the same color showFieldError(false,
        // ...) restores after an error clears.
        TextInputTint.setHintColor(this.commentLayout, AppContext.getAccentColor());
        TextInputTint.setHintColor(this.nameLayout, AppContext.getAccentColor());
        TextInputTint.setHintColor(this.emailLayout, AppContext.getAccentColor());
        TextInputEditText textInputEditText = this.commentEditText;
        // Listeners are added in a chain: if the name field is missing, the name and email
        // listeners are skipped, and if the email field is missing, both text watchers are
        // skipped.
        if (textInputEditText != null) {
            textInputEditText.setOnFocusChangeListener(new CommentFocusListener(this));
            TextInputEditText textInputEditText2 = this.nameEditText;
            if (textInputEditText2 != null) {
                textInputEditText2.setOnFocusChangeListener(new NameFocusListener(this));
                TextInputEditText textInputEditText3 = this.emailEditText;
                if (textInputEditText3 != null) {
                    textInputEditText3.setOnFocusChangeListener(new EmailFocusListener(this));
                    // The email field gets CommentTextWatcher and the comment field gets
                    // EmailTextWatcher; each one decides the post button state from both fields.
                    textInputEditText3.addTextChangedListener(new CommentTextWatcher(this));
                    textInputEditText.addTextChangedListener(new EmailTextWatcher(this, textInputEditText));
                }
            }
        }
        ExecutorHelper.execute(new PrefsLoader(1, this.presenter));
        // The hint is set through the presenter's view reference, which points back to this
        // fragment; updateEmailHint does not read its flag.
        CommentView host = this.presenter.viewRef.get();
        if (host != null) {
            CoreUtils.getInstance2();
            FeatureRequestSettings.shouldHideEmailField();
            host.updateEmailHint(true);
        }
        // The lookup uses the same title string as the post action added in addPostAction; the
        // button starts disabled until a watcher turns it on.
        this.postButton = (TextView) findViewByTitle(R.string.feature_request_str_post_comment);
        updatePostButton(false);
    }

    @Override // app.ui.fragment.BaseFragment
    public String getTitle() {
        return getString(R.string.feature_request_comments);
    }

    @Override // app.ui.fragment.BaseFragment
    public ToolbarButton createLeftButton() {
        return new ToolbarButton(R.drawable.ic_toolbar_close, R.string.close, new ToolbarButton.Callback() {
            @Override // app.ui.fragment.ToolbarButton.Callback
            public void onClick() {
                // Goes through the presenter's reference, so the tap does nothing once that
                // reference returns null.
                CommentView host = AddCommentFragment.this.presenter.viewRef.get();
                if (host != null) {
                    host.goBack();
                }
            }
        }, 1);
    }

    @Override // app.ui.fragment.BaseFragment
    public void addPostAction() {
        // This action's title text is what onViewCreated uses to find postButton.
        this.actions.add(new ToolbarButton(-1, R.string.feature_request_str_post_comment, new ToolbarButton.Callback() {
            @Override // app.ui.fragment.ToolbarButton.Callback
            public void onClick() {
                CommentView host = AddCommentFragment.this.presenter.viewRef.get();
                if (host != null) {
                    host.submitComment();
                }
            }
        }, 2));
    }

    @Override // app.featurerequest.comment.CommentView
    public void goBack() {
        if (getActivity() == null) {
            return;
        }
        getActivity().onBackPressed();
    }

    @Override // app.featurerequest.comment.CommentView
    public void submitComment() {
        // z becomes true only when the context, comment field and underline all exist and the
        // comment passes; if any of them is missing, the method returns without showing anything.
        View view = this.commentUnderline;
        boolean z = false;
        if (getContext() != null && this.commentEditText != null && view != null) {
            // Only an empty string fails here, so a comment made only of spaces passes;
            // EmailTextWatcher's trimmed check still keeps the button disabled for that case. A
            // null Editable goes to the else branch and counts as filled.
            if (this.commentEditText.getText() != null && TextUtils.isEmpty(this.commentEditText.getText().toString())) {
                showFieldError(true, this.commentLayout, view, getString(R.string.feature_request_str_add_comment_comment_empty));
                TextInputLayout textInputLayout = this.commentLayout;
                if (textInputLayout != null) {
                    textInputLayout.requestFocus();
                }
                view.setBackgroundColor(ColorResolver.getColor(getContext(), R.color.ib_fr_add_comment_error));
            } else {
                showFieldError(false, this.commentLayout, view, null);
                this.commentUnderline = view;
                z = true;
            }
        }
        if (!z) {
            return;
        }
        CoreUtils.getInstance2();
        // When the email field is shown, validateEmail puts up its own error and focus, so this
        // line only needs to stop.
        if (!FeatureRequestSettings.shouldHideEmailField() && !validateEmail()) {
            return;
        }
        if (this.commentEditText != null && this.nameEditText != null && this.emailEditText != null && this.commentEditText.getText() != null && this.nameEditText.getText() != null && this.emailEditText.getText() != null) {
            CommentPresenter commentPresenter = this.presenter;
            // The payload holds the feature id and the three field strings exactly as typed,
            // without trimming.
            CommentPayload commentPayload = new CommentPayload(this.featureId, this.commentEditText.getText().toString(), this.nameEditText.getText().toString(), this.emailEditText.getText().toString());
            CommentView host = commentPresenter.viewRef.get();
            if (host != null) {
                // The name and email are saved before the request is sent, so they are kept even
                // if posting fails.
                UserInfoStore.setName(host.getName());
                UserInfoStore.setEmail(host.getEmail());
                host.showProgress();
            }
            // Nothing is sent when the presenter has no apiClient; that field is set only if the
            // host had a context when the presenter was built.
            if (commentPresenter.apiClient != null) {
                try {
                    // The request goes through ApiClient.getInstance(); AddCommentCallback
                    // receives the presenter, whose onSuccess and onError move back to the main
                    // thread.
                    ApiClient.getInstance().addComment(commentPayload, new AddCommentCallback(commentPresenter));
                } catch (Exception e) {
                    // Only exceptions thrown while starting the request reach this block; the
                    // fixed text stands in when the exception has no message.
                    InstabugLog.logError("IBG-FR", e.getMessage() != null ? e.getMessage() : "something went wrong while trying to add new comment", e);
                    if (host != null) {
                        host.hideProgress();
                        host.showError();
                    }
                }
            }
        }
    }

    @Override // app.featurerequest.comment.CommentView
    public void closeWithRefresh() {
        if (getActivity() == null) {
            return;
        }
        // Refreshing needs the fragment manager of FeaturesRequestActivity; under any other
        // activity the method returns and the screen stays open.
        if (!(getActivity() instanceof FeaturesRequestActivity)) {
            return;
        }
        for (Fragment fragment : ((FeaturesRequestActivity) getActivity()).getSupportFragmentManager().getFragments()) {
            if (!(fragment instanceof FeatureDetailsFragment)) {
                continue;
            }
            FeatureDetailsFragment featureDetailsFragment = (FeatureDetailsFragment) fragment;
            FeatureItem feature = featureDetailsFragment.feature;
            // A details screen with no bound feature or no presenter is left unchanged, but the
            // loop still stops after it.
            if (feature != null) {
                Presenter presenter = featureDetailsFragment.presenter;
                if (presenter != null) {
                    FeatureDetailsPresenter detailsPresenter = (FeatureDetailsPresenter) presenter;
                    // The count is raised locally, for example from 4 to 5, and the feature is
                    // rebound so the new count shows; TimelineLoader then reloads that feature's
                    // timeline through the executor.
                    feature.commentCount++;
                    featureDetailsFragment.bindFeature(feature);
                    long id = featureDetailsFragment.feature.id;
                    ExecutorHelper.execute(new TimelineLoader(detailsPresenter, id));
                    featureDetailsFragment.presenter = detailsPresenter;
                }
            }
            // only the first details screen found is refreshed
            break;
        }
        // The back press runs whether or not a details screen was found, and it closes this
        // screen.
        getActivity().onBackPressed();
    }

    public boolean validateEmail() {
        TextInputLayout textInputLayout = this.emailLayout;
        View view = this.emailUnderline;
        if (textInputLayout == null || view == null || this.emailEditText == null || this.emailEditText.getText() == null) {
            return false;
        }
        if (TextUtils.isEmpty(this.emailEditText.getText().toString()) || !Patterns.EMAIL_ADDRESS.matcher(this.emailEditText.getText().toString()).matches()) {
            showFieldError(true, textInputLayout, view, getString(R.string.feature_request_str_add_comment_valid_email));
            this.emailEditText.requestFocus();
            return false;
        }
        showFieldError(false, textInputLayout, view, null);
        return true;
    }

    @Override // app.featurerequest.comment.CommentView
    @SuppressLint({"ERADICATE_PARAMETER_NOT_NULLABLE"})
    public void showProgress() {
        // A dialog that is already showing is left alone, a hidden one is shown again, and the
        // first call builds one, which needs an attached activity.
        ProgressDialog progressDialog = this.progressDialog;
        if (progressDialog != null) {
            if (progressDialog.isShowing()) {
                return;
            }
        } else {
            if (getActivity() == null) {
                return;
            }
            progressDialog = new ProgressDialog(getActivity());
            // Not cancelable, so back presses do not close it; this code closes it in
            // hideProgress.
            progressDialog.setCancelable(false);
            progressDialog.setMessage(getString(R.string.feature_request_str_adding_your_comment));
            // This ProgressBar is created only to borrow the platform's spinner drawable, which is
            // tinted with the accent color using MULTIPLY and then given to the dialog.
            ProgressBar progressBar = new ProgressBar(getActivity(), null, android.R.attr.progressBarStyle);
            Drawable indeterminateDrawable = progressBar.getIndeterminateDrawable();
            indeterminateDrawable.setColorFilter(AppContext.getAccentColor(), PorterDuff.Mode.MULTIPLY);
            progressDialog.setIndeterminateDrawable(indeterminateDrawable);
            this.progressDialog = progressDialog;
        }
        progressDialog.show();
    }

    @Override // app.featurerequest.comment.CommentView
    public void hideProgress() {
        Dialog dialog = this.progressDialog;
        if (dialog != null && dialog.isShowing()) {
            this.progressDialog.dismiss();
        }
    }

    @Override // app.featurerequest.comment.CommentView
    public String getEmail() {
        // Returns "" instead of null when the field or its text is missing, so UserInfoStore
        // always gets a string.
        return (this.emailEditText == null || this.emailEditText.getText() == null) ? "" : this.emailEditText.getText().toString();
    }

    @Override // app.featurerequest.comment.CommentView
    public String getName() {
        return (this.nameEditText == null || this.nameEditText.getText() == null) ? "" : this.nameEditText.getText().toString();
    }

    @Override // app.featurerequest.comment.CommentView
    public void setEmail(String str) {
        TextInputEditText textInputEditText = this.emailEditText;
        if (textInputEditText != null) {
            textInputEditText.setText(str);
        }
    }

    @Override // app.featurerequest.comment.CommentView
    public void setName(String str) {
        TextInputEditText textInputEditText = this.nameEditText;
        if (textInputEditText != null) {
            textInputEditText.setText(str);
        }
    }

    // With z true, the layout shows message str and the hint and underline turn the error color.
    // With z false, the error is cleared and the underline is accent if the field has focus, or
    // the theme color if not, the same colors the focus listeners use. view must not be null when
    // the layout is not null, and str is only read in the error branch.
    public void showFieldError(boolean z, TextInputLayout textInputLayout, View view, String str) {
        if (getContext() == null) {
            return;
        }
        if (textInputLayout != null) {
            if (z) {
                textInputLayout.setErrorEnabled(true);
                textInputLayout.setError(str);
                TextInputTint.setHintColor(textInputLayout, ColorResolver.getColor(getContext(), R.color.ib_fr_add_comment_error));
                view.setBackgroundColor(ColorResolver.getColor(getContext(), R.color.ib_fr_add_comment_error));
                return;
            }
            TextInputTint.setHintColor(textInputLayout, AppContext.getAccentColor());
            textInputLayout.setError(null);
            if (textInputLayout.getEditText() != null && textInputLayout.getEditText().isFocused()) {
                view.setBackgroundColor(AppContext.getAccentColor());
            } else {
                view.setBackgroundColor(ThemeUtils.getAttrColor(getContext(), R.attr.ib_fr_add_comment_edit_text_underline_color));
            }
            // The error-enabled flag is the shared error state; the comment and email focus
            // listeners read isErrorEnabled to choose their colors.
            textInputLayout.setErrorEnabled(false);
        }
    }

    @Override // app.featurerequest.comment.CommentView
    public void showError() {
        if (getActivity() == null) {
            return;
        }
        Toast.makeText(getActivity(), R.string.feature_request_str_add_comment_error, Toast.LENGTH_LONG).show();
    }

    @Override // app.featurerequest.comment.CommentView
    public void updateEmailHint(boolean z) {
        TextInputLayout textInputLayout = this.emailLayout;
        if (textInputLayout == null) {
            return;
        }
        // The hint always gets the required marker, whatever value z has.
        textInputLayout.setHint(getString(R.string.feature_requests_new_email) + "*");
    }

    // The Boolean is unboxed, so it must not be null. An enabled button uses white text and a
    // disabled one uses dark gray.
    public void updatePostButton(Boolean bool) {
        if (this.postButton == null) {
            return;
        }
        if (bool.booleanValue()) {
            this.postButton.setEnabled(true);
            this.postButton.setTextColor(getResources().getColor(android.R.color.white));
            return;
        }
        this.postButton.setEnabled(false);
        this.postButton.setTextColor(getResources().getColor(android.R.color.darker_gray));
    }
}
