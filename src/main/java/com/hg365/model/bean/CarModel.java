/*
 * Parcelable brand entry for an indexablerv indexed list. It carries brandLogo, brandName, a
 * stored firstLetter, hotKey, id and a nested list of ModelList items. The list library reads and
 * writes the index text through getFieldIndexBy and setFieldIndexBy, and both are backed by
 * brandName. getFirstLetter derives a letter from brandName, while getFirstLetter2 returns the
 * stored field. Parceling writes the five strings and then the typed ModelList list, which
 * ModelList.CREATOR reads back.
 */
package com.hg365.model.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

import me.yokeyword.indexablerv.IndexableEntity;

public class CarModel implements Parcelable, IndexableEntity {

    private String brandLogo;
    private String brandName;
    private String firstLetter;
    private String hotKey;
    private String id;
    private List<ModelList> modelList;

    public String getBrandLogo() {
        return brandLogo;
    }

    public void setBrandLogo(String brandLogo) {
        this.brandLogo = brandLogo;
    }

    public String getBrandName() {
        return brandName;
    }

    /**
     * Converts brandName with PinyinConverter, takes the first character of the result and
     * uppercases it. An A-Z letter is returned as is; anything else, or a null or empty
     * conversion, returns "#". For example, a conversion starting with "a" yields "A", and one
     * starting with "3" yields "#". The stored firstLetter field is not consulted.
     */
    public String getFirstLetter() {
        String py = com.hg365.util.common.PinyinConverter.getInstance().toPinyin(brandName);
        if (py != null && py.length() > 0) {
            String s = py.substring(0, 1).toUpperCase();
            if (s.matches("[A-Z]")) { // 不在A-Z中的归入“#”
                return s.toUpperCase();
            } else {
                return "#";
            }
        } else {
            return "#";
        }
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }

    /**
     * Returns the firstLetter set by the constructor, the setter or the Parcel, unlike
     * getFirstLetter, which recomputes it from brandName.
     */
    public String getFirstLetter2() {
        return firstLetter;
    }
    public void setFirstLetter(String firstLetter) {
        this.firstLetter = firstLetter;
    }

    public String getHotKey() {
        return hotKey;
    }

    public void setHotKey(String hotKey) {
        this.hotKey = hotKey;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public List<ModelList> getModelList() {
        return modelList;
    }

    public void setModelList(List<ModelList> modelList) {
        this.modelList = modelList;
    }

    @Override
    public String getFieldIndexBy() {
        return brandName;
    }

    @Override
    public void setFieldIndexBy(String indexField) {
        this.brandName = indexField;
    }

    @Override
    public void setFieldPinyinIndexBy(String pinyin) {
    }

    public CarModel() {
    }

    public CarModel(String brandName, String firstLetter, String hotKey) {
        this.brandName = brandName;
        this.firstLetter = firstLetter;
        this.hotKey = hotKey;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.brandLogo);
        dest.writeString(this.brandName);
        dest.writeString(this.firstLetter);
        dest.writeString(this.hotKey);
        dest.writeString(this.id);
        dest.writeTypedList(this.modelList);
    }

    protected CarModel(Parcel in) {
        this.brandLogo = in.readString();
        this.brandName = in.readString();
        this.firstLetter = in.readString();
        this.hotKey = in.readString();
        this.id = in.readString();
        // createTypedArrayList needs ModelList.CREATOR to build each element.
        this.modelList = in.createTypedArrayList(ModelList.CREATOR);
    }

    public static final Creator<CarModel> CREATOR = new Creator<CarModel>() {
        @Override
        public CarModel createFromParcel(Parcel source) {
            return new CarModel(source);
        }

        @Override
        public CarModel[] newArray(int size) {
            return new CarModel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Nested Parcelable for one model entry, holding four strings.
     */
    public static class ModelList implements Parcelable {
        /**
         * brandId : 10000
         * brandName : 奥迪
         * id : 1
         * modelName : 奥迪A8
         */

        private String brandName;
        private String id;
        private String brandId;
        private String modelName;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getBrandId() {
            return brandId;
        }

        public void setBrandId(String brandId) {
            this.brandId = brandId;
        }

        public String getModelName() {
            return modelName;
        }

        public void setModelName(String modelName) {
            this.modelName = modelName;
        }

        public String getBrandName() {
            return brandName;
        }

        public void setBrandName(String brandName) {
            this.brandName = brandName;
        }

        public ModelList() {
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.brandName);
            dest.writeString(this.id);
            dest.writeString(this.brandId);
            dest.writeString(this.modelName);
        }

        protected ModelList(Parcel in) {
            this.brandName = in.readString();
            this.id = in.readString();
            this.brandId = in.readString();
            this.modelName = in.readString();
        }

        public static final Creator<ModelList> CREATOR = new Creator<ModelList>() {
            @Override
            public ModelList createFromParcel(Parcel source) {
                return new ModelList(source);
            }

            @Override
            public ModelList[] newArray(int size) {
                return new ModelList[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }
    }
}
