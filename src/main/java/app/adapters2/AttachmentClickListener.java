/*
 * Opens the attachment for one support history row. It copies the key and value of the attachment
 * at its position into the adapter's coverUrl and coverType. It then starts ZoomImageActivity when
 * the type is IMAGE and WebView_1_Activity for any other type, passing both values as the cover
 * and covertype extras.
 */
package app.adapters2;

import android.content.Intent;
import android.view.View;

import com.almelor.onedios.activity.WebView_1_Activity;
import com.almelor.onedios.activity.ZoomImageActivity;

import app.base.BaseActivity;

public final class AttachmentClickListener implements View.OnClickListener {
    public final SupportHistoryAdapter owner;
    public final int position;
    public AttachmentClickListener(SupportHistoryAdapter owner, int position) { this.owner = owner; this.position = position; }

    @Override
    public void onClick(View view) {
                    // The position indexes attachments, not history items, so get throws
                    // IndexOutOfBoundsException if there are fewer attachments than rows.
                    owner.coverUrl = owner.attachments.get(position).key;
                    owner.coverType = owner.attachments.get(position).value;

                    BaseActivity.logDebug("coverUrl", owner.coverUrl);

                    Intent intent;
                    // Exact, case-sensitive match; a null coverType throws NullPointerException
                    // here.
                    if (owner.coverType.equals("IMAGE")) {
                        intent = new Intent(owner.context, ZoomImageActivity.class);
                    } else {
                        intent = new Intent(owner.context, WebView_1_Activity.class);
                    }

                    intent.putExtra("cover", owner.coverUrl);
                    intent.putExtra("covertype", owner.coverType);
                    owner.context.startActivity(intent);
    }
}
