/*
 * Pairs an int type with a name. The constructor takes type first and always overwrites both
 * declared defaults, 0 and "".
 */
package com.aldavex.myake.entity;

import java.io.Serializable;

public class WebCateChsEntity implements Serializable {
    private String name = "";
    private int type = 0;

    public WebCateChsEntity(int type, String name) {
        super();
        this.name = name;
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public int getType() {
        return type;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setType(int type) {
        this.type = type;
    }


}
