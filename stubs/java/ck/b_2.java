package ck;

import android.graphics.Bitmap;

import com.squareup.picasso.Transformation;

/** Shrunk name of the Picasso transformation RoundedTransformationBuilder.build() makes from its options. */
public final class b_2 implements Transformation {
    private final Transformation transformation;

    public b_2(c_2 options) {
        this.transformation = options.builder.oval(options.c).build();
    }

    @Override
    public Bitmap transform(Bitmap source) {
        return transformation.transform(source);
    }

    @Override
    public String key() {
        return transformation.key();
    }
}
