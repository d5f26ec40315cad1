package cn.alrarel.carrier.bean;

import java.util.List;

/**
 * One folder of the phone's photo album: its name and the images in it.
 */
public class BucketBean {
    private String bucket_name;
    private List<ImageBean0> imageBeen;

    public String getBucket_name() {
        return bucket_name;
    }

    public void setBucket_name(String bucket_name) {
        this.bucket_name = bucket_name;
    }

    public List<ImageBean0> getImageBeen() {
        return imageBeen;
    }

    public void setImageBeen(List<ImageBean0> imageBeen) {
        this.imageBeen = imageBeen;
    }
}
