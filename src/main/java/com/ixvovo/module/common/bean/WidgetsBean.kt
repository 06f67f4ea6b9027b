package com.ixvovo.module.common.bean

/**
 * What a home-screen widget shows: the component (friend group) id and its friends' uids.
 * "" marks the first widget, which shows all friends, "-1" one that still has to pick a group.
 */
data class WidgetsBean(var component_id: String?, var groupUidString: String? = null)
