package unnamed

/**
 * The network handle AdsSplashManager is built with (it checks the network through NetworkUtils).
 */
class NetworkService
