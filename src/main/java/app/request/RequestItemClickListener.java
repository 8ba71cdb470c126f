package app.request;

import java.io.UnsupportedEncodingException;

import app.callbacks.ItemClickListener2;

import app.core3.GraphqlQueryBuilder;

/**
 * Fetches the next step for a tapped open request.
 */
public final class RequestItemClickListener implements ItemClickListener2 {

        public final UserSummaryResponseListener owner;

        public RequestItemClickListener(UserSummaryResponseListener owner) {
            this.owner = owner;
        }

        @Override
        public void onItemClick(int position) {
            RequestFragment fragment = owner.fragment;
            // Taps are ignored during a refresh or while a load is counted. loadCount is raised
            // before the call, so a second tap sends nothing.
            if (fragment.refreshCount == 0) {
                if (fragment.loadCount == 0) {
                    fragment.loadCount++;
                    try {
                        // Position indexes allRequests, the open list this listener's adapter is
                        // built from; voltage holds the request's url_param.
                        String orderNumber = RequestFragment.allRequests.get(position).voltage;
                        fragment.fetchNextStep(GraphqlQueryBuilder.buildNextStepUrl(orderNumber, fragment.userId, fragment.pincode, null));
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }
