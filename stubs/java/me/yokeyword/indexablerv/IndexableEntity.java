// Stands in for IndexableRecyclerView 1.x (me.yokeyword.indexablerv.IndexableEntity): an entry
// that the indexable list groups by the first letter of its index field.
package me.yokeyword.indexablerv;

public interface IndexableEntity {
    String getFieldIndexBy();

    void setFieldIndexBy(String indexField);

    void setFieldPinyinIndexBy(String pinyin);
}
