/*
 * Plain data holder for one entry shown by PlayListAdapter: display name, icon drawable, the mode
 * it stands for and its product, each null until its setter is called.
 */
package com.torverix.sva;

import android.graphics.drawable.Drawable;

public class PlayBean {
    /**
     * Mode values an entry can carry; the shown code only stores and returns them.
     */
    public enum TypeMode {
        TOUCH,AUTO,MUSIC,REMOTE,HUXI,YANFA,HEAT,DIANJI,NEWDIANJI,SOUND
    }
    public enum ProductMode {
        S70B,SUCK,AU11,AUTO,ALEX,ZWSUCK,SYF05A
    }
    private ProductMode product;
    private Drawable topDrawable;
    private String nameStr;
    private TypeMode type;

    public void setProduct(ProductMode product) {
        this.product = product;
    }

    public ProductMode getProduct() {
        return product;
    }
    public Drawable getTopDrawable() {
        return topDrawable;
    }

    public void setTopDrawable(Drawable topDrawable) {
        this.topDrawable = topDrawable;
    }

    public String getNameStr() {
        return nameStr;
    }

    public void setNameStr(String nameStr) {
        this.nameStr = nameStr;
    }

    public TypeMode getType() {
        return type;
    }

    public void setType(TypeMode type) {
        this.type = type;
    }
}
