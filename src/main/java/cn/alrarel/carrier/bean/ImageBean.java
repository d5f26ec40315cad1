package cn.alrarel.carrier.bean;

import java.io.Serializable;

/**
 * A picture picked in the album, by its file path.
 */
public class ImageBean implements Serializable {
    private String image_path;

    public String getImage_path() {
        return image_path;
    }

    public void setImage_path(String image_path) {
        this.image_path = image_path;
    }
}
