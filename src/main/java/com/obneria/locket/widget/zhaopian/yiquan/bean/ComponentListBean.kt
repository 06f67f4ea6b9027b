/*
 * Wraps a nullable list of ListBean entries whose fields all default to null.
 */
package com.obneria.locket.widget.zhaopian.yiquan.bean

class ComponentListBean {
   var  list: List<ListBean>? = null

   class ListBean{
      var id: Int? = null
      var group_name: String? = null
      var group_friend_list_id: String? = null

   }

}
