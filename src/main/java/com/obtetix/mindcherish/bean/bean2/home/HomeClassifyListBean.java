/*
 * Response model for a classify list, wrapped as data.rows like the other home beans. Each row
 * mixes server fields with client state and can be flattened into an Android Parcel and rebuilt
 * from one. The Parcel constructor, CREATOR and writeToParcel must agree field for field and in
 * the same order, or values land in the wrong fields.
 */
package com.obtetix.mindcherish.bean.bean2.home;

import android.os.Parcel;
import android.os.Parcelable;

import com.obtetix.mindcherish.bean.bean2.BaseBean;

import java.util.List;

public class HomeClassifyListBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<RowsBean> rows;

        public List<RowsBean> getRows() {
            return rows;
        }

        /**
         * One classify (or tab). pos, choosed and searchChoosed are kept by the client; the row is
         * Parcelable because chosen classifies travel between screens in Intents.
         */
        public static class RowsBean implements Parcelable {

            private String id;
            private String name;
            private String type;
            private String content;
            private String image;
            private String activation;
            private int is_default;
            private int pos;
            private boolean choosed;
            private boolean searchChoosed;

            /**
             * Leaves every String null, both ints 0 and both flags false.
             */
            public RowsBean() {
            }

            /**
             * Builds a row by hand from only an id, a name and a position; type, content, image
             * and activation stay null, is_default stays 0, and both flags stay false.
             */
            public RowsBean(String id, String name, int pos) {
                this.id = id;
                this.name = name;
                this.pos = pos;
            }

            /**
             * Reads fields in exactly the order writeToParcel writes them: six Strings, then two
             * ints, then two bytes. A new field must be added at the same position in both
             * methods.
             */
            protected RowsBean(Parcel in) {
                id = in.readString();
                name = in.readString();
                type = in.readString();
                content = in.readString();
                image = in.readString();
                activation = in.readString();
                is_default = in.readInt();
                pos = in.readInt();
                // Each flag travels as a byte: 1 reads back as true and 0 as false. For example,
                // choosed=true is written as 1, and 1 != 0 gives true again.
                choosed = in.readByte() != 0;
                searchChoosed = in.readByte() != 0;
            }

            /**
             * Android finds this public static field named CREATOR to rebuild rows, and arrays of
             * rows, from a Parcel.
             */
            public static final Creator<RowsBean> CREATOR = new Creator<RowsBean>() {
                @Override
                public RowsBean createFromParcel(Parcel in) {
                    return new RowsBean(in);
                }

                @Override
                public RowsBean[] newArray(int size) {
                    return new RowsBean[size];
                }
            };

            @Override
            public int describeContents() {
                // 0 means the row holds no file descriptors.
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                // writeString accepts null, so a row with missing Strings still parcels, and those
                // fields come back as null.
                dest.writeString(id);
                dest.writeString(name);
                dest.writeString(type);
                dest.writeString(content);
                dest.writeString(image);
                dest.writeString(activation);
                dest.writeInt(is_default);
                dest.writeInt(pos);
                dest.writeByte((byte) (choosed ? 1 : 0));
                dest.writeByte((byte) (searchChoosed ? 1 : 0));
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getType() {
                return type;
            }

            public String getContent() {
                return content;
            }

            public String getImage() {
                return image;
            }

            public String getActivation() {
                return activation;
            }

            public int getIs_default() {
                return is_default;
            }

            public int getPos() {
                return pos;
            }

            public void setPos(int pos) {
                this.pos = pos;
            }

            public boolean isChoosed() {
                return choosed;
            }

            public void setChoosed(boolean choosed) {
                this.choosed = choosed;
            }

            public boolean isSearchChoosed() {
                return searchChoosed;
            }

            public void setSearchChoosed(boolean searchChoosed) {
                this.searchChoosed = searchChoosed;
            }
        }
    }
}
