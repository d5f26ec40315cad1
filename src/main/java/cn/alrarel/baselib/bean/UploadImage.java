package cn.alrarel.baselib.bean;

import java.io.Serializable;

/**
 * One image of a photo grid: either a local file path just taken or picked, or an attachment the
 * server returned (then with its id). {@code colse} tells whether the grid shows the delete
 * button; it is on by default and turned off for images that must not be removed.
 */
public class UploadImage implements Serializable {

    private static final long serialVersionUID = 1L;

    private String id;//附件id
    private String imgUrl;//本地路径或http地址
    private String fileName;//文件名
    private boolean colse = true;//是否显示删除按钮

    public UploadImage() {
    }

    /**
     * An image at a local path or URL; the file name is the last path segment.
     */
    public UploadImage(String imgUrl) {
        this.imgUrl = imgUrl;
        if (imgUrl != null) {
            this.fileName = imgUrl.substring(imgUrl.lastIndexOf('/') + 1);
        }
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public boolean isColse() {
        return colse;
    }

    public void setColse(boolean colse) {
        this.colse = colse;
    }

    /**
     * Two images are equal when they point at the same path or URL, so a list can drop an image
     * by building a new one for its path.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof UploadImage)) {
            return false;
        }
        String other = ((UploadImage) o).imgUrl;
        return imgUrl == null ? other == null : imgUrl.equals(other);
    }

    @Override
    public int hashCode() {
        return imgUrl == null ? 0 : imgUrl.hashCode();
    }
}
