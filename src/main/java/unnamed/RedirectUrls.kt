package unnamed

/** Where ExternalRedirectActivity sends the user: its caller sets the address before starting it. */
object RedirectUrls {
    var url: String = ""
}
