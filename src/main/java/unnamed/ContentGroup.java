/*
 * Groups child content built from one shape group model and handles it as a unit, applying an
 * optional animated transform and opacity when drawing, measuring bounds or merging paths. The
 * constructor turns models into content, takes the first transform model and runs list modifiers.
 * Children keep model order but are drawn, measured and merged last to first. The matrix and path
 * fields are scratch state shared by getPath, draw and getBounds, so each call overwrites what the
 * last one left there.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.RectF;

import com.airbnb.lottie.animation.LPaint;
import com.airbnb.lottie.value.LottieValueCallback;
import java.util.ArrayList;
import java.util.List;

public final class ContentGroup implements DrawingContent, PathContent, KeyframeAnimation.AnimationListener, KeyPathElement {
  public final LPaint layerPaint = new LPaint();
  public final RectF layerBounds = new RectF();
  public final Matrix matrix = new Matrix();
  /**
   * Reused by every getPath call; the Path returned is this same object, reset and refilled on the
   * next call.
   */
  public final Path path = new Path();
  public final RectF childBounds = new RectF();
  public final String name;
  public final boolean hidden;
  public final List<Content> contents;
  public final DrawableHost lottieDrawable;
  public TransformAnimation transformAnimation;
  /**
   * Filled lazily by getPathList and null until its first call.
   */
  public ArrayList<PathContent> drawables;

  public ContentGroup(DrawableHost drawableHost, Composition composition, ShapeGroupData shapeGroupData, ContentHost contentHost) {
    this(
        drawableHost,
        composition,
        shapeGroupData.name,
        shapeGroupData.hidden,
        createContents(shapeGroupData.items, drawableHost, contentHost, composition),
        findTransform(shapeGroupData.items));
  }

  @Override
  public Path getPath() {
    matrix.reset();
    if (transformAnimation != null) {
      matrix.set(transformAnimation.getMatrix());
    }
    path.reset();

    // A hidden group yields an empty path; the reset above still runs, so no stale geometry is
    // returned.
    if (hidden) {
      return path;
    }

    for (int i = contents.size() - 1; i >= 0; i--) {
      Content content = contents.get(i);
      if (content instanceof PathContent) {
        path.addPath(((PathContent) content).getPath(), matrix);
      }
    }

    return path;
  }

  /**
   * Models whose toContent returns null are dropped, so the content list can be shorter than the
   * model list.
   */
  private static ArrayList<Content> createContents(
      List<ContentModel> contentModels,
      DrawableHost drawableHost,
      ContentHost contentHost,
      Composition composition) {
    ArrayList<Content> contents = new ArrayList<>(contentModels.size());
    for (int i = 0; i < contentModels.size(); i++) {
      Content content = contentModels.get(i).toContent(drawableHost, contentHost, composition);
      if (content != null) {
        contents.add(content);
      }
    }
    return contents;
  }

  /**
   * Returns the first transform model in list order, or null when there is none, which leaves the
   * group without a transform.
   */
  private static TransformModel findTransform(List<ContentModel> contentModels) {
    for (int i = 0; i < contentModels.size(); i++) {
      ContentModel contentModel = contentModels.get(i);
      if (contentModel instanceof TransformModel) {
        return (TransformModel) contentModel;
      }
    }
    return null;
  }

  public ContentGroup(
      DrawableHost drawableHost,
      Composition composition,
      String name,
      boolean hidden,
      ArrayList<Content> contents,
      TransformModel transformModel) {
    this.name = name;
    this.lottieDrawable = drawableHost;
    this.hidden = hidden;
    this.contents = contents;
    if (transformModel != null) {
      transformAnimation = new TransformAnimation(transformModel);
      transformAnimation.initialize(composition);
      transformAnimation.addListener(this);
    }

    // Collected last to first, then applied from the end of that list back, so modifiers run in
    // list order, each given an iterator placed after the last child. Example: [M1, S, M2]
    // collects [M2, M1], and M1 runs first.
    List<ListModifier> listModifiers = new ArrayList<>();
    for (int i = contents.size() - 1; i >= 0; i--) {
      Content content = contents.get(i);
      if (content instanceof ListModifier) {
        listModifiers.add((ListModifier) content);
      }
    }

    for (int i = listModifiers.size() - 1; i >= 0; i--) {
      listModifiers.get(i).apply(contents.listIterator(contents.size()));
    }
  }

  /**
   * Called by the transform animation this group listens to, so the host redraws when the
   * transform changes.
   */
  @Override
  public void onValueChanged() {
    lottieDrawable.invalidateSelf();
  }

  @Override
  public void setContents(
      List<Content> contentsBefore, List<Content> contentsAfter) {
    // Walking the children last to first, each gets as before the outer contents plus the siblings
    // already visited, and as after the siblings that precede it. Example: [A, B, C] with outer
    // [X]: C gets [X] and [A, B], B gets [X, C] and [A], A gets [X, C, B] and [].
    int contentCount = contents.size() + contentsBefore.size();

    ArrayList<Content> myContentsBefore = new ArrayList<>(contentCount);

    myContentsBefore.addAll(contentsBefore);

    for (int i = contents.size() - 1; i >= 0; i--) {
      Content content = contents.get(i);
      content.setContents(myContentsBefore, contents.subList(0, i));
      myContentsBefore.add(content);
    }
  }

  @Override
  public void addValueCallback(LottieValueCallback callback, Object property) {
    // Only the transform accepts value callbacks; without one the call does nothing.
    if (transformAnimation != null) {
      transformAnimation.applyValueCallback(callback, property);
    }
  }

  @Override
  public void resolveKeyPath(
      KeyPath keyPath, int depth, ArrayList accumulator, KeyPath currentPartialKeyPath) {
    // A group named __container needs no key match at this depth and adds no name to the partial
    // path, so lookups pass straight through it.
    if (!keyPath.matches(depth, name) && !"__container".equals(name)) {
      return;
    }

    if (!"__container".equals(name)) {
      KeyPath keyPathWithName = new KeyPath(currentPartialKeyPath);
      keyPathWithName.keys.add(name);

      if (keyPath.fullyResolvesTo(depth, name)) {
        KeyPath resolvedKeyPath = new KeyPath(keyPathWithName);
        resolvedKeyPath.resolvedElement = this;
        accumulator.add(resolvedKeyPath);
      }
      currentPartialKeyPath = keyPathWithName;
    }

    // Children are searched in list order at the depth the key path reports after this name.
    if (keyPath.propagateToChildren(depth, name)) {
      int newDepth = depth + keyPath.incrementDepthBy(depth, name);
      for (int i = 0; i < contents.size(); i++) {
        Content content = contents.get(i);
        if (content instanceof KeyPathElement) {
          ((KeyPathElement) content).resolveKeyPath(keyPath, newDepth, accumulator, currentPartialKeyPath);
        }
      }
    }
  }

  @Override
  public String getName() {
    return name;
  }

  @Override
  public void draw(Canvas canvas, Matrix parentMatrix, int parentAlpha) {
    if (hidden) {
      return;
    }

    matrix.set(parentMatrix);
    if (transformAnimation != null) {
      matrix.preConcat(transformAnimation.getMatrix());
      // Opacity is a percentage, defaulting to 100, that scales the incoming alpha. Example:
      // opacity 50 with alpha 255 gives 0.5 * 255 / 255 * 255 = 127.5, truncated to 127.
      parentAlpha = (int)
          ((((transformAnimation.opacity == null ? 100 : transformAnimation.opacity.getValue())
          / 100f) * parentAlpha / 255f) * 255);
    }

    // With two or more drawing children and a partial alpha, the children are drawn into an
    // offscreen layer so that the alpha is applied once to the combined result.
    boolean isRenderingWithPixelAlpha = lottieDrawable.applyOpacityToLayers;
    boolean drawAsBitmap = false;
    if (isRenderingWithPixelAlpha) {
      int contentGroupsCount = 0;
      for (int i = 0; i < contents.size(); i++) {
        Content child = contents.get(i);
        if (child instanceof DrawingContent) {
          contentGroupsCount++;
          if (contentGroupsCount >= 2) {
            if (parentAlpha != 255) {
              drawAsBitmap = true;
            }
            break;
          }
        }
      }
    }

    if (drawAsBitmap) {
      layerBounds.set(0, 0, 0, 0);
      getBounds(layerBounds, matrix, true);

      layerPaint.setAlpha(parentAlpha);
      CanvasUtils.saveLayer(canvas, layerBounds, layerPaint, 31);
    }

    // The offscreen layer already carries the alpha.
    if (drawAsBitmap) {
      parentAlpha = 255;
    }

    // Drawn from last to first, the same order getPath and getBounds use.
    for (int i = contents.size() - 1; i >= 0; i--) {
      Content content = contents.get(i);
      if (content instanceof DrawingContent) {
        ((DrawingContent) content).draw(canvas, matrix, parentAlpha);
      }
    }

    if (drawAsBitmap) {
      canvas.restore();
    }
  }

  @Override
  public void getBounds(RectF outBounds, Matrix parentMatrix, boolean applyParents) {
    // The bounds of each drawing child, under the parent and group transforms, are unioned into
    // outBounds, so callers must clear outBounds beforehand.
    matrix.set(parentMatrix);
    if (transformAnimation != null) {
      matrix.preConcat(transformAnimation.getMatrix());
    }
    childBounds.set(0, 0, 0, 0);

    for (int i = contents.size() - 1; i >= 0; i--) {
      Content content = contents.get(i);
      if (content instanceof DrawingContent) {
        ((DrawingContent) content).getBounds(childBounds, matrix, applyParents);
        outBounds.union(childBounds);
      }
    }
  }

  /** Returns the {@link PathContent} children of this ContentGroup, collected on first use. */
  public List<PathContent> getPathList() {
    // Filled once, in list order; later calls return the cached list.
    if (drawables == null) {
      drawables = new ArrayList<>();
      for (int i = 0; i < contents.size(); i++) {
        Content content = contents.get(i);
        if (content instanceof PathContent) {
          drawables.add((PathContent) content);
        }
      }
    }
    return drawables;
  }
}
