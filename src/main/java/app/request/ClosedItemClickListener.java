package app.request;

import java.io.UnsupportedEncodingException;

import app.callbacks.ItemClickListener2;

import app.core3.GraphqlQueryBuilder;

/**
 * Fetches the next step for a tapped closed request.
 */
public final class ClosedItemClickListener implements ItemClickListener2 {

        public final UserSummaryResponseListener owner;

        public ClosedItemClickListener(UserSummaryResponseListener owner) {
            this.owner = owner;
        }

        @Override
        public void onItemClick(int position) {
            RequestFragment fragment = owner.fragment;
            // Taps are ignored during a refresh or while a load is counted. loadCount is raised
            // first, so a second tap sends nothing.
            if (fragment.refreshCount == 0) {
                if (fragment.loadCount == 0) {
                    fragment.loadCount++;
                    // Position indexes filteredRequests, the closed list this listener's adapter
                    // is built from; voltage holds the request's url_param.
                    String orderNumberp = RequestFragment.filteredRequests.get(position).voltage;
                    try {
                        fragment.fetchNextStep(GraphqlQueryBuilder.buildNextStepUrl(orderNumberp, fragment.userId, fragment.pincode, null));
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }
