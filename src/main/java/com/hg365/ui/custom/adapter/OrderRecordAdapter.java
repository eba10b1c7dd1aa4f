/*
 * Shows a list of mixed order records in a RecyclerView, using one row layout for every order
 * kind. setOrders copies the caller's list into the adapter's own list and refreshes the view.
 * onBindViewHolder then tests each element's runtime class and fills the same seven TextViews with
 * that kind's fields, writing money with a ¥ prefix and using CommonUtils.subtractPrice wherever a
 * discount is taken off. Row taps are sent, with the holder's adapter position at the moment of
 * the tap, to the listener given through setOnItemClickListener, if one is set.
 */
package com.hg365.ui.custom.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.hg365.R;
import com.hg365.car.CarServiceHelper;
import com.hg365.model.bean.CarBeautyOrder;
import com.hg365.model.bean.CarCheckOrder;
import com.hg365.model.bean.CarWashOrder;
import com.hg365.model.bean.DrivingItem;
import com.hg365.model.bean.MaintainOrder;
import com.hg365.model.bean.OilCardRecord;
import com.hg365.model.bean.PeccancyOrderDetail;
import com.hg365.model.bean.RightsTicketReplacementRecord;
import com.hg365.model.bean.RoadSideRescueOrder;
import com.hg365.model.bean.SecurityCheckOrder;
import com.hg365.ui.view.listener.OnItemViewClickListener;
import com.hg365.util.common.CommonUtils;
import com.hg365.util.common.DensityUtil;

import java.util.ArrayList;
import java.util.List;

/**
 *
 * =================================
 * <p>
 * 订单记录Item
 * <p>
 * =================================
 */
public class OrderRecordAdapter extends RecyclerView.Adapter<OrderRecordAdapter.OrderRecordViewHolder> {

    private Context context;

    private LayoutInflater inflater;

    /**
     * Raw list holding order beans of several unrelated classes. Its elements are told apart only
     * by instanceof in onBindViewHolder, so nothing stops any object from being stored here.
     */
    private List orders = new ArrayList();

    /**
     * Pixel size of 1 dp for this Context, computed once in the constructor.
     */
    private int density = 0;

    private OnItemViewClickListener itemClickListener;


    public OrderRecordAdapter(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        density = DensityUtil.dpToPx(context, 1.0F);
    }


    /**
     * Returns the live internal list, not a copy; changes made through it reach the screen only
     * after a notify call.
     */
    public List getOrders() {
        return orders;
    }

    /**
     * The elements are copied instead of the reference being kept, so later changes to the
     * caller's list do not reach the adapter. A null argument makes addAll throw
     * NullPointerException.
     */
    public void setOrders(List orders) {
        this.orders.clear();
        this.orders.addAll(orders);
        notifyDataSetChanged();
    }

    @Override
    public OrderRecordViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // One layout serves every order kind, and getItemViewType is not overridden, so any holder
        // can be rebound to any kind of order.
        View layout = inflater.inflate(R.layout.item_fragment_securitycheck_order, parent, false);
        final OrderRecordViewHolder holder = new OrderRecordViewHolder(layout);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read when the tap happens rather than captured at bind time, so
                // it follows inserts and removals. While a row is being removed it can be
                // RecyclerView.NO_POSITION (-1), and this adapter passes that value to the
                // listener as it is.
                int pos = holder.getAdapterPosition();
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(pos, v);
                }
            }
        });
        return holder;
    }


    @Override
    public void onBindViewHolder(OrderRecordViewHolder holder, int position) {
        // Holders are recycled across order types. The project line and the amount label are reset
        // here, and each branch sets the plate line; the other views a branch does not touch keep
        // the text of the order last shown in that holder. An object of a type not listed below
        // leaves the rest of the row unchanged.
        Object o = orders.get(position);
        holder.storeName.setVisibility(View.VISIBLE);
        holder.amountLabel.setText("订单金额：");

        if (o instanceof SecurityCheckOrder) {
            SecurityCheckOrder order = (SecurityCheckOrder) o;
            holder.serviceName.setText(order.getServiceProject());
            // The amount shown is the order amount after subtractPrice takes off the discount.
            String orderAmount = CommonUtils.subtractPrice(order.getOrderAmmount() , order.getDiscount());
            holder.orderAmount.setText("¥" + orderAmount);
            holder.orderDate.setText(order.getCreateTime());
            // This branch shows getCarOwer as it is, without the "车牌：" prefix that the rescue,
            // inspection, fine and maintenance branches add.
            holder.carNo.setText(order.getCarOwer());
            holder.carNo.setVisibility(View.VISIBLE);
            // The project line shows the amount before the discount, while orderAmount above shows
            // it after the discount.
            holder.storeName.setText("项目：" + order.getServiceName()+"  ¥" + order.getOrderAmmount());
            holder.serviceStatus.setText(order.getStatusString());
        } else if (o instanceof OilCardRecord) {
            OilCardRecord order = (OilCardRecord) o;
            //orderAmount
            holder.orderAmount.setText("¥" + order.getPayMoney());
            //orderDate
            holder.orderDate.setText(order.getCreateTimeStr());
            //serviceName
            holder.serviceName.setText(CarServiceHelper.getServiceTypes().get(2));
            //购买产品
            holder.storeName.setText(order.getCardTypeString());
            //serviceStatus
            holder.serviceStatus.setText(order.getStatusString());
            // Oil-card rows have no plate, so the plate line is hidden; the branches that show a
            // plate make it visible again.
            holder.carNo.setVisibility(View.GONE);

        } else if (o instanceof RoadSideRescueOrder) {
            RoadSideRescueOrder order = (RoadSideRescueOrder) o;
            //serviceName
            holder.serviceName.setText(CarServiceHelper.getServiceTypes().get(3));
            //storeName
            holder.storeName.setText("项目："+order.getRescueTypeString());
            //orderDate
            holder.orderDate.setText(order.getCreateTime2());
            //carNo
            holder.carNo.setText("车牌："+ CommonUtils.nullToEmpty(order.getVehicleNo()));
            //serviceStatus
            holder.serviceStatus.setText(order.getOrderStatusString());
            //orderAmount
            holder.orderAmount.setText("¥0.00");
            //carNo
            holder.carNo.setVisibility(View.VISIBLE);

        } else if (o instanceof RightsTicketReplacementRecord) {
            // Only this branch changes the amount label, and the reset at the top of the method
            // restores it for the next kind of order bound into this holder.
            holder.amountLabel.setText("置换金额:");
            holder.carNo.setVisibility(View.GONE);

            RightsTicketReplacementRecord order = (RightsTicketReplacementRecord) o;
            //orderAmount
            holder.orderAmount.setText("¥" + order.getReturnPrice());
            //orderDate
            holder.orderDate.setText(CommonUtils.nullToEmpty(order.getXdsj()));
            //serviceName
            holder.serviceName.setText("权益置换");
            //项目
            holder.storeName.setText( "权益包名:" + order.getName());
            //serviceStatus
            holder.serviceStatus.setText(order.getStatusString());

        } else if (o instanceof CarCheckOrder) {
            CarCheckOrder order = (CarCheckOrder) o;
            //serviceName
            holder.serviceName.setText(CarServiceHelper.getServiceTypes().get(6));
            //storeName
            holder.storeName.setText("年检费用：¥" + order.getPrice());
            //orderDate
            holder.orderDate.setText(order.getCreateDate());
            //carNo
            holder.carNo.setText("车牌："+ CommonUtils.nullToEmpty(order.getCarNum()));
            //serviceStatus
            holder.serviceStatus.setText(order.getStatusString());
            //orderAmount
            holder.orderAmount.setText("¥" + order.getCash());
            //carNo
            holder.carNo.setVisibility(View.VISIBLE);

        } else if (o instanceof DrivingItem) {//代驾订单
            DrivingItem order = (DrivingItem) o;
            //serviceName
            holder.serviceName.setText(order.getServiceName());
            //storeName
            holder.storeName.setText("费用：¥" + order.getAmount());
            //orderDate
            holder.orderDate.setText(order.getCreateTime());
            //serviceStatus
            holder.serviceStatus.setText(order.getStatusString());
            //orderAmount
            holder.orderAmount.setText("¥" + order.getFinalPrice());
            //carNo
            holder.carNo.setVisibility(View.GONE);
        } else if (o instanceof PeccancyOrderDetail) {
            PeccancyOrderDetail order = (PeccancyOrderDetail) o;
            //serviceName
            holder.serviceName.setText(CarServiceHelper.getServiceTypes().get(4));
            // The payable amount is built in this order: total late fine plus count, then plus
            // the service charge, then minus the discount.
            String subtractPrice = CommonUtils.subtractPrice(order.getTotalLateFine(), "-" + order.getCount());
            subtractPrice = CommonUtils.subtractPrice(subtractPrice,"-" + order.getServicCharge());
            subtractPrice = CommonUtils.subtractPrice(subtractPrice,order.getDiscount());
            //orderStatus
            holder.serviceStatus.setText(order.getStatusString());
            //代缴罚款
            holder.storeName.setText("代缴罚款：¥" + order.getCount());
            //orderAmount
            holder.orderAmount.setText("¥" +  subtractPrice);
            //orderDate
            holder.orderDate.setText(order.getCreateTime());
            //carNo
            holder.carNo.setText(Html.fromHtml("车牌：" + order.getCarNumber()));
            //carNo
            holder.carNo.setVisibility(View.VISIBLE);


        }
        else if(o instanceof CarBeautyOrder){
            CarBeautyOrder carbeautyorder = (CarBeautyOrder)o;
            holder.serviceName.setText(CarServiceHelper.getServiceTypes().get(9));
            holder.serviceStatus.setText(carbeautyorder.getStatusString());
            // The project line shows the service name with the full amount, and the amount line
            // shows that amount after subtracting the discount.
            holder.storeName.setText(carbeautyorder.getServiceName()+"："+"¥"+carbeautyorder.getOrderAmmount());
            String orderAmount = CommonUtils.subtractPrice(carbeautyorder.getOrderAmmount() , carbeautyorder.getDiscount());
            holder.orderAmount.setText("¥"+orderAmount);
            holder.orderDate.setText( carbeautyorder.getCreateTime());


            holder.carNo.setVisibility(View.GONE);

        }
        else if(o instanceof CarWashOrder){
            CarWashOrder carWashOrder = (CarWashOrder)o;
            holder.serviceName.setText(CarServiceHelper.getServiceTypes().get(1));
            holder.serviceStatus.setText(carWashOrder.getStatusString());
            // Built the same way as the car-beauty branch: the full amount on the project line and
            // the discounted amount below it.
            holder.storeName.setText(carWashOrder.getServiceName()+"："+"¥"+carWashOrder.getOrderAmmount());
            String orderAmount = CommonUtils.subtractPrice(carWashOrder.getOrderAmmount() , carWashOrder.getDiscount());
            holder.orderAmount.setText("¥"+orderAmount);
            holder.orderDate.setText( carWashOrder.getCreateTime());


            holder.carNo.setVisibility(View.GONE);

        }
        else if(o instanceof MaintainOrder){
            MaintainOrder order = (MaintainOrder)o;
            // The discounted amount is computed from getAmount; this branch sets no project text
            // because it hides that line further down.
            String orderAmount = CommonUtils.subtractPrice(order.getAmount() , order.getDiscount());
            holder.serviceName.setText(CarServiceHelper.getServiceTypes().get(7));
            holder.serviceStatus.setText(order.getStatusString());
            holder.orderAmount.setText("¥"+orderAmount);
            holder.orderDate.setText(order.getCreateTime());
            //carNo
		    holder.carNo.setText(Html.fromHtml("车牌：" + order.getLicenseplate()));
            //carNo
            holder.carNo.setVisibility(View.VISIBLE);
            // Maintenance orders hide storeName; it is shown again at the top for the next order.
            holder.storeName.setVisibility(View.GONE);

        }
    }


    @Override
    public int getItemCount() {
        // One row per stored order, counted from the internal list and not from the list given to
        // setOrders.
        return orders.size();
    }

    public void setOnItemClickListener(OnItemViewClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }


    /**
     * 持有View的引用
     */
    public class OrderRecordViewHolder extends RecyclerView.ViewHolder {


        private TextView orderAmount;

        private TextView orderDate;

        private TextView carNo;

        private TextView serviceName;

        private TextView storeName;

        private TextView serviceStatus;

        private TextView amountLabel;

        /**
         * The views are looked up once here, so binding a row does not call findViewById again.
         */
        public OrderRecordViewHolder(View itemView) {
            super(itemView);
            orderAmount = (TextView) itemView.findViewById(R.id.tv_orderAmmount);
            orderDate = (TextView) itemView.findViewById(R.id.tv_orderDate);
            carNo = (TextView) itemView.findViewById(R.id.tv_carNo);
            serviceName = (TextView) itemView.findViewById(R.id.tv_serviceName);
            storeName = (TextView) itemView.findViewById(R.id.tv_store_name);
            serviceStatus = (TextView) itemView.findViewById(R.id.tv_serviceStatus);
            amountLabel = (TextView) itemView.findViewById(R.id.lb_orderAmmount);
        }
    }


}
