/*
 * Single-method callback that receives the brand as an Attachment.
 */
package listeners;

import app.model2.Attachment;

/** Told which brand was tapped. */
public interface BrandClickListener {
    void onBrandClicked(Attachment brand);
}
