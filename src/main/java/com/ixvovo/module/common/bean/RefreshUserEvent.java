package com.ixvovo.module.common.bean;

/**
 * Empty marker type with no fields; its type alone is the signal.
 */
public class RefreshUserEvent {
}
