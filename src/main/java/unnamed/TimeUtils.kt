package unnamed

// 3600000 ms is one hour.
fun isOlderThanOneHour(timestamp: Long): Boolean {
    // The comparison is strict, so a timestamp exactly one hour old gives false, and a
    // future timestamp also gives false.
    return System.currentTimeMillis() - timestamp > 3600000
}
