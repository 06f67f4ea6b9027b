package com.ixvovo.module.common.bean;

/**
 * Empty marker type with no fields; only its type carries meaning.
 */
public class MessageEvent {
}
