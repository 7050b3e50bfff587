/*
 * Holder with getters and setters plus hand-written Parcelable support. writeToParcel and the
 * Parcel constructor copy the seven fields in one fixed order, and CREATOR lets Android rebuild
 * single instances and arrays from a Parcel. icon, type and parent_id have setters but no getters,
 * so their values leave the object only through serialization.
 */
package com.lanlatro.httplib.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One chosen large or waste item as the picker screens keep it: number for counted items, weight
 * for weighed ones. Gson turns lists of it into the "add_data" JSON, and it is passed between
 * screens as a Parcelable.
 */
public class AddBigAllDataBean implements Parcelable {
    private int id;
    private int number;
    private float weight;
    private String icon;
    private String price;
    private String type;
    private String parent_id;

    public AddBigAllDataBean() {
    }

    /**
     * Reads must mirror writeToParcel exactly: int, int, float, then four strings. Swapping any
     * two writes would shift every later read, so fields would come back with the wrong values.
     */
    protected AddBigAllDataBean(Parcel in) {
        id = in.readInt();
        number = in.readInt();
        weight = in.readFloat();
        icon = in.readString();
        price = in.readString();
        type = in.readString();
        parent_id = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeInt(number);
        dest.writeFloat(weight);
        dest.writeString(icon);
        dest.writeString(price);
        dest.writeString(type);
        dest.writeString(parent_id);
    }

    @Override
    public int describeContents() {
        // 0 means none of the fields is a file descriptor.
        return 0;
    }

    /**
     * Must be a public static field named CREATOR; Android looks it up by reflection when
     * unparcelling.
     */
    public static final Creator<AddBigAllDataBean> CREATOR = new Creator<AddBigAllDataBean>() {
        @Override
        public AddBigAllDataBean createFromParcel(Parcel in) {
            return new AddBigAllDataBean(in);
        }

        @Override
        public AddBigAllDataBean[] newArray(int size) {
            // Array factory used for typed Parcelable arrays; its entries start as null.
            return new AddBigAllDataBean[size];
        }
    };

    public int getId() { return id; }

    public void setId(int id) { this.id = id; }

    public int getNumber() { return number; }

    public void setNumber(int number) { this.number = number; }

    public float getWeight() { return weight; }

    public void setWeight(float weight) { this.weight = weight; }

    public void setIcon(String icon) { this.icon = icon; }

    public String getPrice() { return price; }

    public void setPrice(String price) { this.price = price; }

    public void setType(String type) { this.type = type; }

    public void setParent_id(String parent_id) { this.parent_id = parent_id; }
}
