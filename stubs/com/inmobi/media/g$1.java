// Stands for a banner event listener of the InMobi SDK's internals under the minified name that the code uses
// (`com.inmobi.media.g$1`); the InMobi SDK isn't served. A declaration only.
package com.inmobi.media;

public class g$1 {
}
