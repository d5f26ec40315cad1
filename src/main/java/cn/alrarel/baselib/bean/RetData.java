package cn.alrarel.baselib.bean;

import cn.alrarel.baselib.config.Constant;

/**
 * The server's reply: a state code (Constant.OK on success, or one of Constant's other states),
 * a message, the data and any other data.
 */
public class RetData<T> {
    private String code;
    private String message;
    private T data;
    private Object otherData;

    public RetData() {
    }

    public RetData(String code, String message) {
        this.code = code;
        this.message = message;
    }

    public boolean isSuccess() {
        return Constant.OK.equals(code);
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }

    public Object getOtherData() {
        return otherData;
    }

    public void setOtherData(Object otherData) {
        this.otherData = otherData;
    }
}
