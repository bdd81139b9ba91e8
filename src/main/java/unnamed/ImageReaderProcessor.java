/*
 * Inserts an intermediate ImageReader stage between two capture stages. Each incoming bundle has
 * its first frame's metadata saved in currentImageProxy and is then passed to nextProcessor, whose
 * output surface is the reader's surface. When that reader produces a frame, the frame is paired
 * with the saved metadata, wrapped in a new single-frame bundle under the same tag key and
 * sequence id, and sent to downstreamProcessor. onResolutionUpdate must run before bundles arrive,
 * because it creates the reader and registers the listener.
 */
package unnamed;

import android.media.ImageReader;
import android.util.Size;
import android.view.Surface;

import androidx.core.util.Preconditions;

import java.util.Collections;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;

public final class ImageReaderProcessor implements CaptureStage {

  public final CaptureStage nextProcessor;

  public ImageReaderFrameSource imageReader = null;

  @Override
  public void onOutputSurface(int imageFormat, Surface outputSurface) {
    // The final output surface belongs to downstreamProcessor; nextProcessor instead writes into
    // the internal reader created in onResolutionUpdate.
    this.downstreamProcessor.onOutputSurface(imageFormat, outputSurface);
  }

  @Override
  public void onResolutionUpdate(Size resolution) {
    // The same format, 35, is given to the reader and to nextProcessor's output surface, so the
    // two agree; maxImages limits how many frames the reader holds at once.
    this.imageReader = new ImageReaderFrameSource(ImageReader.newInstance(resolution.getWidth(),
        resolution.getHeight(), 35, this.maxImages));
    Surface surface = this.imageReader.getSurface();
    // Pipeline setup.
    this.nextProcessor.onOutputSurface(35, surface);
    this.nextProcessor.onResolutionUpdate(resolution);
    this.downstreamProcessor.onResolutionUpdate(resolution);
    // Reroute the input ImageProxy to output surface.
    this.imageReader.setListener(new FrameSource.Listener() {
      @Override
      public void onFrameAvailable(FrameSource reader) {
        // Runs on the supplied executor for each frame the reader makes available; the frame's own
        // size becomes the resolution of the output frame.
        ImageFrame imageProxy = reader.acquireFrame();
        Size resolution = new Size(imageProxy.getWidth(), imageProxy.getHeight());
        // The tag key and sequence id come from the metadata saved by onImageProxyBundle, so that
        // call must precede each frame; only the first key of the tag bundle is used.
        String tagBundleKey = (String) currentImageProxy.getTagBundle().listKeys().iterator().next();
        int sequenceId = currentImageProxy.getTagBundle().getTag(tagBundleKey);
        SettableFrame imageProxyBundle =
            new SettableFrame(imageProxy, resolution, currentImageProxy);

        // Clearing the saved metadata pairs each produced frame with exactly one preceding input
        // bundle.
        currentImageProxy = null;

        // Send the new output ImageProxyBundle to the downstream processor.
        SettableFrameBundle outImageProxyBundle =
            new SettableFrameBundle(Collections.singletonList(sequenceId),
                tagBundleKey);
        outImageProxyBundle.addFrame(imageProxyBundle);
        downstreamProcessor.onImageProxyBundle(outImageProxyBundle);
      }
    }, executor);
  }

  public ImageReaderProcessor(CaptureStage captureProcessor, int maxImages, CaptureStageNode nodeProcessor,
      ExecutorService executor) {
    this.nextProcessor = captureProcessor;
    this.downstreamProcessor = nodeProcessor;
    this.executor = executor;
    this.maxImages = maxImages;
  }

  public final CaptureStage downstreamProcessor;
  public final Executor executor;
  public final int maxImages;
  /**
   * Metadata of the latest input frame, shared between onImageProxyBundle and the listener running
   * on executor; it is null again after each output is sent.
   */
  public FrameInfo currentImageProxy = null;

  @Override
  public void onImageProxyBundle(FrameBundle imageProxyBundle) {
    // Only the first image of the bundle is processed.
    Future imageProxy = imageProxyBundle.getFrame((Integer) imageProxyBundle.getCaptureIds().get(0));
    // The frame future must already be complete, so get() below does not block; an unfinished
    // future throws IllegalArgumentException.
    Preconditions.checkArgument(imageProxy.isDone());
    // If there is anything wrong with the input ImageProxyBundle, fail the pipeline immediately.
    try {
      currentImageProxy = ((ImageFrame) imageProxy.get()).getFrameInfo();
    } catch (ExecutionException | InterruptedException e) {
      // On this path nextProcessor never receives the bundle.
      throw new IllegalArgumentException("Can not successfully extract ImageProxy from the "
          + "ImageProxyBundle.");
    }
    // The whole bundle goes on to nextProcessor, but only its first frame's metadata was stored
    // for pairing.
    nextProcessor.onImageProxyBundle(imageProxyBundle);
  }
}
