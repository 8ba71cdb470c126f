/*
 * Wraps a byte array as a Glide Resource. It reports byte[] as its class, returns the same array
 * from every get, and gives the array's length as its size.
 */
package bytes;

import app.util.CoreUtils;

import com.bumptech.glide.load.engine.Resource;

/**
 * Resource wrapping a byte array.
 */
public final class ByteArrayResource implements Resource<byte[]>{

    public final byte[] bytes;

    public ByteArrayResource(byte[] bytes){
        CoreUtils.checkNotNull(bytes);
        this.bytes = bytes;
    }

    @Override
    public Class<byte[]> getResourceClass(){
        return byte[].class;
    }

    @Override
    public byte[] get(){
        return bytes;
    }

    @Override
    public int getSize(){
        return bytes.length;
    }

    @Override
    public void recycle(){
        //no op
    }
}
