package unnamed

/**
 * Which push extra carried the link: "link", "mobills_blog" or "mobills_performance".
 */
enum class NotificationKind {
    Link,
    Blog,
    Performance,
}
