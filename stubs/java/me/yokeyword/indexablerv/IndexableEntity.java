// Stand-in for IndexableRecyclerView 1.x (me.yokeyword:indexablerecyclerview): an entity listed under the first
// letter of its index field.
package me.yokeyword.indexablerv;

public interface IndexableEntity {
    String getFieldIndexBy();

    void setFieldIndexBy(String indexField);

    void setFieldPinyinIndexBy(String pinyin);
}
