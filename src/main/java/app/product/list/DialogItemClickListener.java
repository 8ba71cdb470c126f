/*
 * Opens a full-screen, title-less dialog that lists the tapped item's sections as variants. Each
 * pick goes to a DelayedSelectListener and the cancel view goes to a DismissClickListener. The new
 * dialog, grid adapter and cancel view are stored on the host's public fields, where those
 * listeners read them. The host's lastPosition field gates the opening and is set back to 0 1500
 * ms after every click.
 */
package app.product.list;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.almelor.onedios.R;

import java.util.ArrayList;

import app.model2.ServiceDetails;
import app.model2.ServiceOptions;

import app.adapter2.VariantsAdapter;

public final class DialogItemClickListener implements View.OnClickListener {

    public final ProductListAdapter.ProductViewHolder holder;
    public final ServiceOptions item;
    public final ProductListAdapter host;

    public DialogItemClickListener(ProductListAdapter host, ProductListAdapter.ProductViewHolder holder, ServiceOptions item){

        this.host = host;
        this.holder = holder;
        this.item = item;
    }

    @Override
    public void onClick(View view) {
        // The dialog is built only when lastPosition is 0. Each such click creates a new Dialog
        // and VariantsAdapter, which replace the ones the host held before.
        if (host.lastPosition==0){
            host.lastPosition=0;
            String endDate = item.endDate;
            ArrayList<ServiceDetails> items = item.sections;
            host.dialog = new Dialog(host.context);
            host.dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            host.dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            host.dialog.setContentView(R.layout.selectrequesttype_diolog);
            host.dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
            host.dialog.getWindow().getAttributes().windowAnimations=R.style.diologIntertnet;
            RecyclerView recyclerView = host.dialog.findViewById(R.id.selectAreaRecyclerview);

            TextView selecType = host.dialog.findViewById(R.id.txtError);
            selecType.setText("Select Variants Type");
            // This sets the row's own modelRecycler to a horizontal list, not the dialog's list.
            // The dialog's recyclerView only receives the adapter below.
            holder.modelRecycler.setLayoutManager(new LinearLayoutManager(host.context, LinearLayoutManager.HORIZONTAL, false));
            Log.d("width_width", String.valueOf(230));
            // endDate and items both come from the tapped ServiceOptions. The same items list goes
            // to the DelayedSelectListener, so positions the adapter reports index into it.
            host.gridAdapter = new VariantsAdapter(host.context,endDate,items,new DelayedSelectListener(host, items,holder));
            recyclerView.setAdapter(host.gridAdapter);
            host.gridAdapter.notifyDataSetChanged();
            host.rootLayout = host.dialog.findViewById(R.id.cancelSelAdd);
            host.dialog.setCanceledOnTouchOutside(true);
            host.dialog.show();
            // The cancel listener is attached after show(). It dismisses whatever dialog
            // host.dialog holds at tap time.
            host.rootLayout.setOnClickListener(new DismissClickListener(host));
        }
        // release the click guard after a short delay
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                host.lastPosition=0;
            }
        },1500);

    }
}
