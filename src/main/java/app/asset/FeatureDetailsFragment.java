/*
 * Shows one feature request (title, description, owner, date, status, comment count and a toolbar
 * vote button) and then its comment timeline. onCreate reads the feature from the arguments and
 * builds the presenter. onViewCreated looks up the views, fills them through bindFeature and hands
 * a TimelineLoader to ExecutorHelper. The loaded timeline comes back through the presenter as a
 * CommentsUpdater, which calls showComments and updateVoteVisibility here. Vote button styling is
 * posted to the vote layout as a VoteStyleUpdater, and the add-comment link opens
 * AddCommentFragment on top of this screen.
 */
package app.asset;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.featurerequest.comment.AddCommentFragment;

import app.graphql.payload.ContentItem;
import app.graphql.payload.FeatureItem;
import app.graphql.payload.FeatureTimeline;
import app.graphql.payload.TimelineItem;

import executor.ExecutorHelper;

import app.ui.common.ThemeUtils;

import listeners.VoteToggleListener;

import featurelist.ActivateErrorListener;
import featurelist.CommentsListHolder;

import app.ui.fragment.BaseFragment;
import app.ui.fragment.ToolbarButton;

import handlers.BackClickListener;

import widgets.StatusStyler;
import widgets.TextExpander;
import widgets.ViewUtils;

import formatting.FragmentUtils;

import java.util.ArrayList;

@SuppressLint("ERADICATE_FIELD_NOT_INITIALIZED")
public final class FeatureDetailsFragment extends BaseFragment<FeatureDetailsPresenter> implements FeatureDetailsView {

    /**
     * Start index of the scan in updateVoteVisibility.
     */
    public static final int DEFAULT_INDEX = 0;
    /**
     * Argument key under which onCreate expects a serialized FeatureItem.
     */
    private static final String KEY_FEATURE = "key_feature";
    public ImageView voteIconView;
    public TextView voteCountView;
    public LinearLayout voteActionLayout;

    public TextView descriptionView;
    /**
     * Collapse state of the description. bindFeature passes its negation to TextExpander, and the
     * Runnable given to the expander flips it.
     */
    public boolean descriptionExpanded = false;
    public ListView commentsList;
    public CommentsAdapter commentsAdapter;

    /**
     * Backing list of commentsAdapter. showComments swaps in a new list and adapter instead of
     * editing this one in place.
     */
    public ArrayList<TimelineItem> comments = new ArrayList<>();

    public FeatureItem feature;
    public TextView titleView;
    public TextView dateView;
    public TextView ownerView;
    public TextView statusView;
    public LinearLayout noCommentsLayout;
    public TextView commentCountView;
    public LinearLayout addCommentLayout;
    /**
     * Read only in onDestroy, where it is cast to CommentsListHolder, so it must hold that type
     * whenever adapterAttached is true or the cast throws.
     */
    public ActivateErrorListener commentsPresenter;
    /**
     * Together with commentsPresenter, this decides whether onDestroy refreshes the holder's
     * adapter.
     */
    public boolean adapterAttached = false;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        if (arguments != null) {
            // Without arguments, feature stays null, and onViewCreated then neither binds the
            // views nor loads the timeline.
            feature = (FeatureItem) arguments.getSerializable(KEY_FEATURE);
        }

        // Built here, before onViewCreated, so the presenter exists when the loader starts. Its
        // constructor calls getHostComponent on this fragment to decide whether it gets a
        // timelineStore.
        presenter = new FeatureDetailsPresenter(this);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        // The vote views live in the inherited toolbar layout, so they stay null when that layout
        // is absent, and later code checks them for null.
        RelativeLayout toolbar = toolbarLayout;
        FeatureDetailsPresenter presenter = this.presenter;

        // Initialize views
        if (toolbar != null) {
            voteActionLayout = (LinearLayout) toolbar.findViewById(com.almelor.onedios.R.id.ib_feature_request_toolbar_vote_action_layout);
            voteCountView = (TextView) toolbar.findViewById(com.almelor.onedios.R.id.ib_toolbar_vote_count);
            voteIconView = (ImageView) toolbar.findViewById(com.almelor.onedios.R.id.ib_toolbar_vote_icon);
        }

        descriptionView = (TextView) view.findViewById(com.almelor.onedios.R.id.ib_fr_tv_feature_details_desc);
        titleView = (TextView) view.findViewById(com.almelor.onedios.R.id.ib_fr_details_title);
        statusView = (TextView) view.findViewById(com.almelor.onedios.R.id.instabug_txt_feature_request_status);
        dateView = (TextView) view.findViewById(com.almelor.onedios.R.id.ib_txt_feature_request_date);
        ownerView = (TextView) view.findViewById(com.almelor.onedios.R.id.ib_txt_feature_request_owner);
        TextView addComment = view.findViewById(com.almelor.onedios.R.id.tv_add_comment);
        commentCountView = (TextView) view.findViewById(com.almelor.onedios.R.id.ib_features_request_comment_count);
        noCommentsLayout = (LinearLayout) view.findViewById(com.almelor.onedios.R.id.ib_fr_details_no_comments_layout);
        ImageView noCommentsIcon = (ImageView) view.findViewById(com.almelor.onedios.R.id.ib_fr_details_no_comments_icon);
        commentsList = (ListView) view.findViewById(com.almelor.onedios.R.id.instabug_feature_details_comments_list);
        addCommentLayout = (LinearLayout) view.findViewById(com.almelor.onedios.R.id.addCommentLayoutContainer);

        toolbarLayout = toolbar;

        // Set icon color
        if (noCommentsIcon != null && getContext() != null) {
            // Tints the empty-state icon with the themed attribute color, which needs a context.
            noCommentsIcon.setColorFilter(ThemeUtils.getAttrColor(getContext(), com.almelor.onedios.R.attr.ib_fr_no_comments_icon_color));
        }

        // Set click listeners
        if (addComment != null) {
            // The fragment itself is the listener; onClick reacts only to this view's id.
            addComment.setOnClickListener(this);
        }

        // The adapter starts over the still-empty comments list, so the ListView has an adapter
        // before any timeline arrives.
        commentsAdapter = new CommentsAdapter(comments, this);
        if (commentsList != null) {
            commentsList.setAdapter(commentsAdapter);
        }

        // Bind feature data if available
        if (presenter != null && feature != null) {
            // Fills the static fields first; the comments arrive later through the loader's
            // callback path.
            bindFeature(feature);

            // Loads comments for feature.id. The results reach showComments through the
            // presenter's onSuccess and CommentsUpdater.
            ExecutorHelper.execute(new TimelineLoader(presenter, feature.id));

            this.presenter = presenter;
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Asks the list holder's adapter to redraw when this screen goes away, provided both the
        // holder and the attached flag are set.
        if (commentsPresenter != null && adapterAttached) {
            CommentsListHolder commentsAdapter = (CommentsListHolder) commentsPresenter;
            if (commentsAdapter.adapter != null) {
                commentsAdapter.adapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public final void updateVoteVisibility() {
        // The scan covers indices DEFAULT_INDEX through size − 2, so the last item is never
        // examined. With one item the loop does not run. With [plain item, ContentItem with status
        // 4, any item], the second item hides add-comment and disables voting.
        if (comments.size() > 0) {
            for (int i = DEFAULT_INDEX; i < comments.size() - 1; i++) {
                TimelineItem timelineItem = comments.get(i);
                // Only the first ContentItem decides, and then the method returns. If either
                // layout is null, no item matches and nothing changes.
                if (timelineItem instanceof ContentItem && addCommentLayout != null && voteActionLayout != null) {
                    // Status 4 is the same closed value that bindFeature checks on the feature
                    // itself.
                    if (((ContentItem) timelineItem).status == 4) {
                        addCommentLayout.setVisibility(View.GONE);
                        voteActionLayout.setEnabled(false);
                    } else {
                        addCommentLayout.setVisibility(View.VISIBLE);
                        voteActionLayout.setEnabled(true);
                    }
                    return;
                }
            }
        }
    }

    @Override
    public final void showComments(FeatureTimeline timeline) {
        // Validate list
        if (commentsList != null) {
            // A fresh list and adapter are created on each call, so earlier comments are dropped
            // rather than merged. The items are added after setAdapter, hence the
            // notifyDataSetChanged that follows.
            comments = new ArrayList<>();
            commentsAdapter = new CommentsAdapter(comments, this);
            commentsList.setAdapter(commentsAdapter);
            comments.addAll(timeline.timeline);
            commentsAdapter.notifyDataSetChanged();
            if (noCommentsLayout != null) {
                // The placeholder that showLoading reveals is hidden once comments are shown.
                noCommentsLayout.setVisibility(View.GONE);
            }
            commentsList.invalidate();
            ViewUtils.invalidateList(commentsList);
        }
    }

    @Override
    public final int getLayoutId() {
        return com.almelor.onedios.R.layout.ib_fr_features_details_fragment;
    }

    @Override
    public final String getTitle() {
        return getString(com.almelor.onedios.R.string.feature_requests_details);
    }

    @Override
    public final ToolbarButton createLeftButton() {
        return new ToolbarButton(com.almelor.onedios.R.drawable.ic_toolbar_back, com.almelor.onedios.R.string.feature_request_go_back, new BackClickListener(this), 1);
    }

    @Override
    public final void addPostAction() {
        // Adds the vote button to the inherited actions list, with a VoteToggleListener bound to
        // this fragment.
        actions.add(new ToolbarButton(-1, com.almelor.onedios.R.string.ib_feature_rq_str_votes, new VoteToggleListener(1, this), 3));
    }

    @Override
    public void onClick(View view) {
        // Needs an attached activity and a loaded feature; otherwise the click is ignored.
        if (view.getId() == com.almelor.onedios.R.id.tv_add_comment && getActivity() != null && feature != null) {
            FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            long featureId = feature.id;
            AddCommentFragment fragment = new AddCommentFragment();
            Bundle arguments = new Bundle();
            // The feature id travels to the new fragment under the key featureId.
            arguments.putLong("featureId", featureId);
            fragment.setArguments(arguments);
            // add keeps this fragment underneath, and the back-stack entry lets back navigation
            // remove the comment screen again.
            fragmentTransaction.add(com.almelor.onedios.R.id.instabug_fragment_container, fragment, null);
            fragmentTransaction.addToBackStack("add_comment");
            fragmentTransaction.commit();
        }
    }

    @Override
    public final void goBack() {
        if (getActivity() != null) {
            // Delegates to the activity's back handling; does nothing when detached.
            getActivity().onBackPressed();
        }
    }

    @Override
    public final void showFeature(FeatureItem feature) {
        if (voteActionLayout != null) {
            // Posted rather than run directly, so the styling is queued on the vote layout's UI
            // thread. VoteStyleUpdater rechecks that the fragment is still added when it runs.
            voteActionLayout.post(new VoteStyleUpdater(this, feature));
        }
    }

    @Override
    public final void hideComments() {
        // Only redraws the list; the comment data is left as it is.
        ViewUtils.invalidateList(commentsList);
    }

    @Override
    public final void showLoading() {
        // Reveals the no-comments placeholder. CommentsUpdater calls this when a timeline is null
        // or empty.
        if (noCommentsLayout != null) {
            noCommentsLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Writes the feature into the views. It runs from onViewCreated after the view lookups, so any
     * field that is still null here is skipped.
     */
    public final void bindFeature(FeatureItem feature) {
        this.feature = feature;

        // Set basic info
        if (titleView != null) {
            titleView.setText(feature.title);
        }

        // Handle description display
        if (descriptionView != null) {
            String featureDescription = feature.description;
            // The description is shown only when it is non-null, not the word null in any letter
            // case, and not empty. For example, "NULL" hides the view.
            if (featureDescription != null && !featureDescription.equalsIgnoreCase("null") && !TextUtils.isEmpty(feature.description)) {
                descriptionView.setVisibility(View.VISIBLE);
                TextExpander.expandText(descriptionView, feature.description, getString(com.almelor.onedios.R.string.feature_request_str_more),
                        getString(com.almelor.onedios.R.string.feature_request_str_less),
                        !descriptionExpanded, new Runnable() {
                            @Override
                            public void run() {
                                descriptionExpanded = !descriptionExpanded;
                            }
                        });
            } else {
                descriptionView.setVisibility(View.GONE);
            }
        }

        // Handle comment section visibility
        if (addCommentLayout != null && voteActionLayout != null) {
            // Status 4 counts as closed: commenting is hidden and the vote button is disabled.
            boolean isClosed = feature.status == 4;
            if (isClosed) {
                addCommentLayout.setVisibility(View.GONE);
                voteActionLayout.setEnabled(false);
            } else {
                addCommentLayout.setVisibility(View.VISIBLE);
                voteActionLayout.setEnabled(true);
            }
        }

        // Stops here when detached, because the remaining steps format resource strings and colors
        // with the context. Title, description and closed state are already applied by then.
        if (getContext() == null) return;

        // Set owner info
        if (ownerView != null) {
            String ownerName = feature.owner;
            // Uses the same test as the description and falls back to the anonymous-owner string.
            if (ownerName != null && !ownerName.equalsIgnoreCase("null") && !TextUtils.isEmpty(feature.owner)) {
                ownerView.setText(getString(com.almelor.onedios.R.string.feature_request_owner, feature.owner));
            } else {
                ownerView.setText(getString(com.almelor.onedios.R.string.feature_request_owner_anonymous));
            }
        }

        // Set comment count
        if (commentCountView != null) {
            // The count is boxed to an Integer to fill the format argument of the comments-count
            // string.
            commentCountView.setText(getString(com.almelor.onedios.R.string.feature_request_comments_count, Integer.valueOf(feature.commentCount)));
        }

        // Apply status styling
        StatusStyler.applyStatus(feature.status, feature.statusText, statusView, getContext());

        // Set date
        if (dateView != null) {
            // The creation time is formatted with this fragment's context.
            dateView.setText(FragmentUtils.formatDate(feature.createdAt, this.getContext()));
        }

        // Update vote UI
        if (voteActionLayout != null) {
            // Icon, count and colors of the vote button are applied by VoteStyleUpdater once the
            // posted task runs.
            voteActionLayout.post(new VoteStyleUpdater(this, feature));
        }
    }
}
