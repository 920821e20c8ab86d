package com.orange.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.orange.entity.GroupEntity
import com.pharos.pro.R

/** The groups CopyActivity offers, each with a checkbox that reports through child clicks. */
class CopyAdapter : BaseQuickAdapter<GroupEntity, BaseViewHolder>(R.layout.adapter_copy) {
    override fun convert(helper: BaseViewHolder, item: GroupEntity) {
        helper.setText(R.id.tvName, item.name)
            .addOnClickListener(R.id.cbGroup)
        helper.getView<android.widget.CheckBox>(R.id.cbGroup).isChecked = item.check
    }
}
