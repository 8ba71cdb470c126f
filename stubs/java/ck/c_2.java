package ck;

import com.makeramen.roundedimageview.RoundedTransformationBuilder;

/** Shrunk name of RoundedTransformationBuilder (final, so wrapped): a(radius) = cornerRadius, field c = oval. */
public final class c_2 {
    final RoundedTransformationBuilder builder = new RoundedTransformationBuilder();
    public boolean c;

    public c_2 a(float radius) {
        builder.cornerRadius(radius);
        return this;
    }
}
