// Stand-in for IndexableRecyclerView 1.x (me.yokeyword:indexablerecyclerview): a RecyclerView listing the adapter's
// entities grouped under the first letter of their index field's pinyin (A-Z, then "#"), with a letter bar at the
// side that scrolls to a group. Pinyin comes from Android's ICU transliterator ("Han-Latin").
package me.yokeyword.indexablerv;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

@SuppressWarnings({"unchecked", "rawtypes"})
public class IndexableLayout extends FrameLayout {
    private static final class Row {
        final String title;
        final IndexableEntity entity;
        final int original;
        final String pinyin;

        Row(String title, IndexableEntity entity, int original, String pinyin) {
            this.title = title;
            this.entity = entity;
            this.original = original;
            this.pinyin = pinyin;
        }
    }

    private final RecyclerView recyclerView;
    private final LinearLayout letterBar;
    private final List<Row> rows = new ArrayList<Row>();
    private IndexableAdapter adapter;

    public IndexableLayout(Context context) {
        this(context, null);
    }

    public IndexableLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        recyclerView = new RecyclerView(context);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(new RowAdapter());
        addView(recyclerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        letterBar = new LinearLayout(context);
        letterBar.setOrientation(LinearLayout.VERTICAL);
        addView(letterBar, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.END | Gravity.CENTER_VERTICAL));
    }

    public void setLayoutManager(RecyclerView.LayoutManager layoutManager) {
        recyclerView.setLayoutManager(layoutManager);
    }

    public <T extends IndexableEntity> void setAdapter(IndexableAdapter<T> adapter) {
        this.adapter = adapter;
        adapter.layout = this;
        rebuild();
    }

    // Without android.icu, which arrives with API 24, the text is kept as it is, so Han names fall
    // under "#"; the library converts with its own pinyin data on every API level.
    static String toPinyin(String text) {
        if (text == null) return "";
        try {
            return android.icu.text.Transliterator.getInstance("Han-Latin; Latin-ASCII").transliterate(text);
        } catch (Throwable noIcu) {
            return text;
        }
    }

    private static String letterOf(String pinyin) {
        String first = pinyin.trim().isEmpty() ? "#" : pinyin.trim().substring(0, 1).toUpperCase(Locale.ROOT);
        return first.matches("[A-Z]") ? first : "#";
    }

    // Sorts and regroups at once on the calling thread, whereas the library sorts on a background
    // thread and posts the result.
    void rebuild() {
        rows.clear();
        letterBar.removeAllViews();
        List<Row> entities = new ArrayList<Row>();
        List<IndexableEntity> datas = adapter.datas;
        for (int i = 0; i < datas.size(); i++) {
            IndexableEntity entity = datas.get(i);
            String pinyin = toPinyin(entity.getFieldIndexBy());
            entity.setFieldPinyinIndexBy(pinyin);
            entities.add(new Row(letterOf(pinyin), entity, i, pinyin.toUpperCase(Locale.ROOT)));
        }
        Collections.sort(entities, (a, b) -> {
            int byLetter = a.title.equals(b.title) ? 0 : "#".equals(a.title) ? 1 : "#".equals(b.title) ? -1 : a.title.compareTo(b.title);
            return byLetter != 0 ? byLetter : a.pinyin.compareTo(b.pinyin);
        });
        String current = null;
        for (Row row : entities) {
            if (!row.title.equals(current)) {
                current = row.title;
                final int position = rows.size();
                rows.add(new Row(row.title, null, -1, null));
                TextView letter = new TextView(getContext());
                letter.setText(row.title);
                letter.setPadding(12, 2, 12, 2);
                letter.setOnClickListener(v -> scrollTo(position));
                letterBar.addView(letter);
            }
            rows.add(row);
        }
        recyclerView.getAdapter().notifyDataSetChanged();
    }

    private void scrollTo(int position) {
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        if (manager instanceof LinearLayoutManager) {
            ((LinearLayoutManager) manager).scrollToPositionWithOffset(position, 0);
        } else {
            recyclerView.scrollToPosition(position);
        }
    }

    private class RowAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @Override
        public int getItemViewType(int position) {
            return rows.get(position).entity == null ? 0 : 1;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return viewType == 0 ? adapter.onCreateTitleViewHolder(parent) : adapter.onCreateContentViewHolder(parent);
        }

        @Override
        public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
            final Row row = rows.get(position);
            if (row.entity == null) {
                adapter.onBindTitleViewHolder(holder, row.title);
                return;
            }
            adapter.onBindContentViewHolder(holder, row.entity);
            holder.itemView.setOnClickListener(v -> {
                if (adapter.contentClickListener != null) {
                    adapter.contentClickListener.onItemClick(v, row.original, holder.getAdapterPosition(), row.entity);
                }
            });
        }

        @Override
        public int getItemCount() {
            return adapter == null ? 0 : rows.size();
        }
    }
}
