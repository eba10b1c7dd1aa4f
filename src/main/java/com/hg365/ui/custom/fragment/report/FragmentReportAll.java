/*
 * Lists maintenance records as expandable rows. initListener takes the record list passed under
 * "data" in the arguments, sets up the EmptyRecyclerView with a vertical linear layout, the
 * adapter and the tv_empty view, and then hands the list to the adapter. RecordAdapter copies the
 * records and keeps one expand flag per position. On each bind it fills a row's summary texts and
 * numbered detail texts, and the row's checkbox switches between the two and stores the choice so
 * it survives view recycling.
 */
package com.hg365.ui.custom.fragment.report;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import butterknife.BindView;

import com.hg365.R;
import com.hg365.base.BaseFragment;
import com.hg365.model.bean.Records;
import com.hg365.ui.view.EmptyRecyclerView;
import com.hg365.util.common.DateUtil;

import java.util.ArrayList;
import java.util.List;

/**
 *
 * 保养项目列表
 */
public class FragmentReportAll extends BaseFragment {


    @BindView(R.id.recyclerView)
    EmptyRecyclerView emptyRecyclerView;

    @BindView(R.id.tv_empty)
    TextView emptyView;


    /**
     * Set from the arguments in initListener; the adapter keeps its own copy.
     */
    List<Records> records;

    public static FragmentReportAll newInstance(Bundle args) {
        FragmentReportAll fragment = new FragmentReportAll();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_report_record_all;
    }

    @Override
    protected void initView() {

    }

    @Override
    public void initListener() {
        // The report home fragment passes an empty list rather than null, which setRecords needs
        // because it copies the list with addAll.
        records = getArguments().getParcelableArrayList("data");

        RecordAdapter adapter = new RecordAdapter();
        emptyRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        emptyRecyclerView.setAdapter(adapter);
        emptyRecyclerView.setEmptyView(emptyView);

        adapter.setRecords(records);
    }

    @Override
    protected void lazyLoad() {
        initData();

    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        initData();
    }

    private void initData() {

    }

    @Override
    public void showError(String error) {

    }
    public class RecordAdapter extends RecyclerView.Adapter {
        /**
         * One flag per position, true when that row is expanded; setRecords sizes it, so
         * setRecords must run before any bind.
         */
        private boolean[] expandedStates;
        /**
         * The adapter's own copy of the records, so later changes to a caller's list do not reach
         * it until setRecords runs again.
         */
        private List<Records> records = new ArrayList<>();

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            bindItem((RecordViewHolder)holder,position);
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return inflateViewHolder(parent,viewType);
        }

        @NonNull
        public RecordViewHolder inflateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_report_all,parent,false);
            return new RecordViewHolder(view);
        }

        public void setRecords(List<Records> records){
            this.records.clear();
            this.records.addAll(records);
            // Recreating the array resets every row to collapsed, so flags from a previous list
            // never apply to new records at the same positions.
            expandedStates = new boolean[records.size()];
            for (int i = 0; i < expandedStates.length; i++) {
                expandedStates[i] = false;
            }
            notifyDataSetChanged();
        }


        // Numbers the ";"-separated entries one per line; the part after the last ";" is left out
        private String formatNumberedContent(String content){
            // Example: "wash;wax;done" splits into three parts and yields "1.wash\r\n2.wax\r\n";
            // an empty string gives one empty part and so an empty result.
            String[] parts = content.split(";");
            StringBuffer buffer = new StringBuffer();
            for (int i = 0; i < parts.length - 1; i++) {
                buffer.append(i+1).append(".")
                        .append(parts[i]).append("\r\n");
            }
            return buffer.toString();
        }

        // Same as above, keeping only the text before ":" of each entry
        private String formatNumberedMaterial(String content){
            String[] parts = content.split(";");
            StringBuffer buffer = new StringBuffer();
            for (int i = 0; i < parts.length - 1; i++) {
                String material = parts[i];
                // Example: "oil:4L;filter:1;end" yields "1.oil\r\n2.filter\r\n"; an entry without
                // ":" is used whole, because split then returns just that entry.
                String[] split = parts[i].split(":");
                buffer.append(i+1).append(".")
                        .append(split[0]).append("\r\n");
            }
            return buffer.toString();
        }

        public void bindItem(@NonNull RecordViewHolder holder, int position) {
            final Records info = records.get(position);
            // Summary views show the raw strings and the expanded views show the numbered forms
            // built above; the type text is the same in both.
            holder.dateText.setText(DateUtil.format(info.getMainTainDate(),"yyyy-MM-dd"));

            holder.contentText.setText(info.getContent());
            holder.expandedContentText.setText(formatNumberedContent(info.getContent()));

            holder.materialText.setText(info.getMateral());
            holder.expandedMaterialText.setText(formatNumberedMaterial(info.getMateral()));

            holder.typeText.setText(info.getType());
            holder.expandedTypeText.setText(info.getType());

            // The remark is always the fixed text 无 (none); no remark from the record is shown.
            holder.remarkText.setText("无");

            // The listener writes the new state back to expandedStates under this bind's position.
            // It then swaps the summary and expanded views and enlarges the labels from sp_12 to
            // sp_14 when the row is expanded.
            holder.expandCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    expandedStates[position] = isChecked;
                    if (isChecked){
                        holder.expandCheckBox.setText("关闭");
                        holder.contentLabel.setTextSize(TypedValue.COMPLEX_UNIT_PX,context.getResources().getDimensionPixelSize(R.dimen.sp_14));
                        holder.materialLabel.setTextSize(TypedValue.COMPLEX_UNIT_PX,context.getResources().getDimensionPixelSize(R.dimen.sp_14));
                        holder.typeLabel.setTextSize(TypedValue.COMPLEX_UNIT_PX,context.getResources().getDimensionPixelSize(R.dimen.sp_14));

                        holder.contentText.setVisibility(View.GONE);
                        holder.expandedContentText.setVisibility(View.VISIBLE);

                        holder.materialText.setVisibility(View.GONE);
                        holder.expandedMaterialText.setVisibility(View.VISIBLE);

                        holder.typeText.setVisibility(View.GONE);
                        holder.expandedTypeText.setVisibility(View.VISIBLE);


                    }else {
                        holder.expandCheckBox.setText("展开");
                        holder.contentLabel.setTextSize(TypedValue.COMPLEX_UNIT_PX,context.getResources().getDimensionPixelSize(R.dimen.sp_12));
                        holder.materialLabel.setTextSize(TypedValue.COMPLEX_UNIT_PX,context.getResources().getDimensionPixelSize(R.dimen.sp_12));
                        holder.typeLabel.setTextSize(TypedValue.COMPLEX_UNIT_PX,context.getResources().getDimensionPixelSize(R.dimen.sp_12));

                        holder.contentText.setVisibility(View.VISIBLE);
                        holder.expandedContentText.setVisibility(View.GONE);
                        holder.materialText.setVisibility(View.VISIBLE);
                        holder.expandedMaterialText.setVisibility(View.GONE);

                        holder.typeText.setVisibility(View.VISIBLE);
                        holder.expandedTypeText.setVisibility(View.GONE);



                    }
                }
            });
            // The listener is attached before this call so setChecked can apply the stored state
            // through it. CompoundButton calls the listener only when the checked state changes,
            // so a reused row already in that state keeps the visibilities it had.
            holder.expandCheckBox.setChecked(expandedStates[position]);
        }

        @Override
        public int getItemCount() {
            return records.size();
        }


        /**
         * Looks up every row view once by id, so binding only sets text, sizes and visibility.
         */
        public class RecordViewHolder extends RecyclerView.ViewHolder {

            private CheckBox expandCheckBox;
            private TextView dateText;
            private TextView contentLabel;
            private TextView contentText;
            private TextView expandedContentText;
            private TextView materialLabel;
            private TextView materialText;
            private TextView expandedMaterialText;
            private TextView typeLabel;
            private TextView expandedTypeText;
            private TextView typeText;
            private TextView remarkLabel;
            private TextView remarkText;


            public RecordViewHolder(View itemView) {
                super(itemView);
                expandCheckBox = itemView.findViewById(R.id.ck_ex);
                dateText = itemView.findViewById(R.id.tv_title);

                contentLabel = itemView.findViewById(R.id.lb_content);
                contentText = itemView.findViewById(R.id.tv_content);
                expandedContentText = itemView.findViewById(R.id.tv_content2);

                materialLabel = itemView.findViewById(R.id.lb_materal);
                materialText = itemView.findViewById(R.id.tv_materal);
                expandedMaterialText = itemView.findViewById(R.id.tv_materal2);

                typeLabel = itemView.findViewById(R.id.lb_type);
                typeText = itemView.findViewById(R.id.tv_type);
                expandedTypeText = itemView.findViewById(R.id.tv_type2);

                remarkLabel = itemView.findViewById(R.id.lb_remark);
                remarkText = itemView.findViewById(R.id.tv_remark);

            }

        }
    }

}
