package c2;

import com.bumptech.glide.load.resource.transcode.UnitTranscoder;

/** Shrunk name of Glide's UnitTranscoder. */
public class f_2<Z> extends UnitTranscoder<Z> {
}
