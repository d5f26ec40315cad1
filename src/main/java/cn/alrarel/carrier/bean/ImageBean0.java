package cn.alrarel.carrier.bean;

/**
 * A picture of an album folder, by its file path.
 */
public class ImageBean0 {
    private String image_path;

    public String getImage_path() {
        return image_path;
    }

    public void setImage_path(String image_path) {
        this.image_path = image_path;
    }
}
