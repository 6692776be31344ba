package com.prinezo;

/**
 * The ordinal is sent in intents (see DetailMenuClickListener), so reordering constants changes
 * their meaning.
 */
public enum PostType {
    POST,           // 原创
    POST_RSP,       // 回应
    POST_QUOTE,     // 转帖

    QUESTION,       // 提问
    QUESTION_RSP,   // 回答
    QUESTION_COMM,  // 追问

    DIARY,          // 日记
    PHOTO,          // 拍照
    VIDEO,          // 摄影
    AUDIO           // 听听
}
