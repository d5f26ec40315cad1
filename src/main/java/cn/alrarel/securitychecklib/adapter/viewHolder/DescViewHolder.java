/*
 * Shows a row where a radio choice switches between the default and a custom remark, with an edit
 * box for the remark text. Text typed into the box is written into the item's title, and the radio
 * choice sets the item's checked flag. bindData puts both back from the item.
 */
package cn.alrarel.securitychecklib.adapter.viewHolder;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;

import cn.alrarel.es.R;
import cn.alrarel.securitychecklib.bean.CheckItem;

public class DescViewHolder extends CheckBaseViewHolder implements RadioGroup.OnCheckedChangeListener{


    private RadioGroup descRg;
    private EditText remarkEdt;
    CheckItem checkItem;
    public DescViewHolder(View view) {
        super(view);
        this.descRg = (RadioGroup) view.findViewById(R.id.descRg);
        this.remarkEdt = (EditText) view.findViewById(R.id.remarkEdt);

        remarkEdt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // checkItem is null while bindData is changing the text, and this check stops that
                // change from being written into any item.
                if(checkItem!=null){
                    checkItem.setTitle(remarkEdt.getText().toString());
                }
            }
        });

        descRg.setOnCheckedChangeListener(this);
    }


    @Override
    public void bindData(CheckItem checkItem) {
        // setText triggers the text watcher. Clearing the field first stops the new item's title
        // from being copied into the item this holder showed before.
        this.checkItem=null;
        remarkEdt.setText(checkItem.getTitle());
        this.checkItem=checkItem;
        // check() calls onCheckedChanged, which writes the same flag back to the new item; that is
        // why checkItem is set before this line.
        descRg.check(checkItem.isChecked() ? R.id.remarkRb : R.id.defaultRb);
        remarkEdt.setVisibility(checkItem.isChecked() ? View.VISIBLE : View.INVISIBLE);
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        if (checkedId == R.id.defaultRb) {
            // INVISIBLE rather than GONE keeps the row's height the same when the remark box is
            // hidden.
            remarkEdt.setVisibility(View.INVISIBLE);
            checkItem.setChecked(false);
        } else if (checkedId == R.id.remarkRb) {
            remarkEdt.setVisibility(View.VISIBLE);
            checkItem.setChecked(true);
        }
    }
}
