/*
 * Static helpers, exposed to Java through @JvmStatic, in a few separate groups. setupStickyFooter
 * builds the sticky footer of a MaterialDrawerSliderView from its sticky items, using addDivider
 * and fillStickyDrawerItemFooter, docks it under the list, and onStickyItemClick handles taps on
 * those items. applyItemBackground builds item backgrounds. readFile, writeFile and deleteFile
 * work on JSON files in the directory that getInstrumentDir resolves, and sendReports posts
 * reports. serializersForTypeArgs produces serializers in type-argument order, and
 * parametrizedSerializer consumes them by index; the rest are fragment-provider and database
 * helpers.
 */
package unnamed

import android.content.Context
import android.content.res.ColorStateList
import android.database.Cursor
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.InsetDrawable
import android.graphics.drawable.RippleDrawable
import android.graphics.drawable.StateListDrawable
import android.os.Build
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RelativeLayout

import androidx.annotation.ColorInt
import androidx.core.content.ContextCompat

import com.google.android.material.shape.MaterialShapeDrawable
import com.google.android.material.shape.ShapeAppearanceModel
import com.mikepenz.materialdrawer.widget.MaterialDrawerSliderView
import com.ixtevik.curriculo.R

import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream

import kotlin.reflect.KClass
import kotlin.reflect.KType

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

class DrawerUtils {

    init {
        IntBox().value = 2
        IntBox().value = 3
        IntBox().value = 20
    }

    companion object {

        @JvmField
        var timeoutMillis: Long = 30000L

        @JvmField
        var resultHandler: ResultHandler? = null

        /**
         * Add a divider to the given view
         */
        @JvmStatic
        fun addDivider(ctx: Context, vg: ViewGroup) {
            // The divider is an empty vertical LinearLayout. Its minimum height and background
            // color draw the line, and it stretches to the parent width.
            val d = LinearLayout(ctx)
            val p: ViewGroup.LayoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            d.minimumHeight = ctx.resources.getDimensionPixelSize(R.dimen.material_drawer_sticky_footer_divider)
            d.orientation = LinearLayout.VERTICAL
            val typedArray = ctx.obtainStyledAttributes(null, DrawerStyleable.attrs, R.attr.materialDrawerStyle, R.style.Widget_MaterialDrawerStyle)
            // The color is resolved in three layers. The divider color resource is replaced by
            // materialDrawerDividerColor when the theme resolves it, and that is replaced by index
            // 1 of DrawerStyleable.attrs when the style sets it.
            @ColorInt var color = ContextCompat.getColor(ctx, R.color.material_drawer_divider)
            color = typedArray.getColor(1, ThemeUtils.resolveColor(ctx, R.attr.materialDrawerDividerColor, color))
            // The typed array is recycled once the color has been read, and it must not be used
            // after this.
            typedArray.recycle()
            d.setBackgroundColor(color)
            vg.addView(d, p)
        }

        /**
         * Splits a fraction in [0, 1] into two weights: the first fades out over the lower half,
         * the second fades in over the upper half.
         */
        @JvmStatic
        fun splitWeights(weights: FloatArray, fraction: Float) {
            // Worked values: fraction 0.25 gives [0.5, 0], 0.75 gives [0, 0.5], and 0.5 gives [0,
            // 0]. The array needs at least two slots.
            if (fraction <= 0.5f) {
                weights[0] = 1.0f - fraction * 2.0f
                weights[1] = 0.0f
            } else {
                weights[0] = 0.0f
                weights[1] = fraction * 2.0f - 1.0f
            }
        }

        @JvmStatic
        fun FragmentProvider.collectFragmentsInto(fqName: QualifiedName, fragments: ArrayList<Any?>) {
            // A collecting provider fills the caller's list directly. Any other provider's result
            // is copied in, so fragmentsOf and isPackageEmpty behave the same for both kinds.
            if (this is CollectingFragmentProvider) {
                collectInto(fqName, fragments)
            } else {
                fragments.addAll(getFragments(fqName))
            }
        }

        @JvmStatic
        fun deleteFile(name: String?) {
            val dir = getInstrumentDir()
            if (dir != null && name != null) {
                File(dir, name).delete()
            }
        }

        /** Drops all triggers created for FTS content syncing. */
        @JvmStatic
        fun dropFtsSyncTriggers(db: SqlDatabase) {
            // Trigger names are gathered into a list and the cursor is closed by use before any
            // DROP runs, so sqlite_master is not changed while it is still being read.
            val triggers = buildList {
                db.query("SELECT name FROM sqlite_master WHERE type = 'trigger'").use { cursor ->
                    while (cursor.moveToNext()) {
                        add(cursor.getString(0))
                    }
                }
            }
            for (trigger in triggers) {
                // Only triggers with this name prefix are dropped, and all other triggers stay. IF
                // EXISTS turns a repeated drop into a no-op.
                if (trigger.startsWith("room_fts_content_sync_")) {
                    db.execSQL("DROP TRIGGER IF EXISTS $trigger")
                }
            }
        }

        @JvmStatic
        fun sameValue(first: Int, second: Int): Boolean {
            return first == second
        }

        /**
         * Adds the sticky drawer items of the slider to the given container
         */
        @JvmStatic
        fun fillStickyDrawerItemFooter(sliderView: MaterialDrawerSliderView, container: ViewGroup, onClickListener: View.OnClickListener) {
            for (drawerItem in sliderView.stickyDrawerItems) {
                val view = drawerItem.generateView(container.context, container)
                // The tag lets the shared click listener find the drawer item from the clicked
                // view. Disabled items are still added but get no listener.
                view.tag = drawerItem
                if (drawerItem.isEnabled) {
                    view.setOnClickListener(onClickListener)
                }
                container.addView(view)
                val padding = view.context.resources.getDimensionPixelSize(R.dimen.material_drawer_vertical_padding)
                view.setPadding(padding, 0, padding, 0)
            }
            // Each item view gets horizontal padding only, and the container's own padding is
            // cleared.
            container.setPadding(0, 0, 0, 0)
        }

        @JvmStatic
        fun getDrawable(context: Context, resId: Int): Drawable? {
            return DrawableManager.get().getDrawable(context, resId)
        }

        /** Returns the "instrument" cache directory, or null if it cannot be created. */
        @JvmStatic
        fun getInstrumentDir(): File? {
            val cacheDir = SdkState.getApplicationContext().cacheDir
            val dir = File(cacheDir, "instrument")
            // Returns null only when the directory is missing and mkdirs fails.
            return if (!dir.exists() && !dir.mkdirs()) null else dir
        }

        /**
         * Builds the sticky footer of the slider and places it below the list
         */
        @JvmStatic
        fun setupStickyFooter(sliderView: MaterialDrawerSliderView, onClickListener: View.OnClickListener) {
            val ctx = sliderView.context
            // A footer is built only when there are sticky items. Otherwise any stickyFooterView
            // already on the slider is docked as it is, and with neither, nothing changes.
            if (sliderView.stickyDrawerItems.size > 0) {
                val linearLayout = LinearLayout(sliderView.context)
                linearLayout.layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                linearLayout.orientation = LinearLayout.VERTICAL
                if (sliderView.stickyFooterDivider) {
                    addDivider(sliderView.context, linearLayout)
                }
                fillStickyDrawerItemFooter(sliderView, linearLayout, onClickListener)
                sliderView._stickyFooterView = linearLayout
            }
            val stickyFooterView = sliderView.stickyFooterView
            if (stickyFooterView != null) {
                val layoutParams = RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, 1)
                // The fixed id is what the ABOVE rules on the list and the shadow point to.
                stickyFooterView.id = R.id.material_drawer_sticky_footer
                sliderView.addView(stickyFooterView, layoutParams)
                // This cast assumes the list sits in a RelativeLayout-style parent. The list is
                // then constrained to end where the footer begins.
                val recyclerParams = sliderView.recyclerView.layoutParams as RelativeLayout.LayoutParams
                recyclerParams.addRule(RelativeLayout.ABOVE, R.id.material_drawer_sticky_footer)
                sliderView.recyclerView.layoutParams = recyclerParams
                if (sliderView.stickyFooterShadow) {
                    val shadowView = View(ctx)
                    shadowView.setBackgroundResource(R.drawable.material_drawer_shadow_top)
                    // addView with a width and height asks the parent for default layout params,
                    // which is why the cast just below can succeed.
                    sliderView.addView(shadowView, ViewGroup.LayoutParams.MATCH_PARENT,
                        ctx.resources.getDimensionPixelSize(R.dimen.material_drawer_sticky_footer_elevation))
                    val shadowParams = shadowView.layoutParams as RelativeLayout.LayoutParams
                    shadowParams.addRule(RelativeLayout.ABOVE, R.id.material_drawer_sticky_footer)
                    shadowView.layoutParams = shadowParams
                    sliderView.stickyFooterShadowView = shadowView
                }
                // Only the bottom padding of the list is replaced, and left, top and right keep
                // their current values.
                sliderView.recyclerView.setPadding(
                    sliderView.recyclerView.paddingLeft,
                    sliderView.recyclerView.paddingTop,
                    sliderView.recyclerView.paddingRight,
                    ctx.resources.getDimensionPixelSize(R.dimen.material_drawer_padding)
                )
            }
        }

        @JvmStatic
        fun FragmentProvider.isPackageEmpty(fqName: QualifiedName): Boolean {
            // Non-collecting providers build the full fragment list only to test whether it is
            // empty.
            return if (this is CollectingFragmentProvider) isEmpty(fqName) else fragmentsOf(fqName).isEmpty()
        }

        /** True if the stack frame belongs to the SDK's own packages. */
        @JvmStatic
        fun isSdkStackTrace(element: StackTraceElement): Boolean {
            return element.className.startsWith("com.facebook") || element.className.startsWith("com.meta")
        }

        @JvmStatic
        fun onStickyItemClick(slider: MaterialDrawerSliderView, drawerItem: DrawerItem, v: View, fireOnClick: Boolean?) {
            // Selection runs only for selectable items. It marks the view activated and selected,
            // then records the view's child index within a LinearLayout footer. If the view is not
            // found, the previous index stays.
            if (drawerItem.isSelectable()) {
                slider.h()
                v.isActivated = true
                v.isSelected = true
                slider.selectExtension.l()
                if (slider.stickyFooterView != null && slider.stickyFooterView is LinearLayout) {
                    val ll = slider.stickyFooterView as LinearLayout
                    val count = ll.childCount
                    for (i in 0 until count) {
                        if (ll.getChildAt(i) === v) {
                            slider.currentStickyFooterSelection = i
                            break
                        }
                    }
                }
            }

            //call the onClickListener
            if (fireOnClick != null) {
                if (fireOnClick) {
                    if (drawerItem is BaseDrawerItem) {
                        val item = drawerItem as BaseDrawerItem
                    }
                    if (slider.onDrawerItemClickListener != null) {
                        // The item is reported with position -1. If the listener returns true, the
                        // call ends before slider.b().
                        val result = slider.onDrawerItemClickListener?.invoke(v, drawerItem, -1)
                        if (result != null && result) {
                            return
                        }
                    }
                }
                // This is reached when fireOnClick is false, or when there is no listener, or the
                // listener returns false or null. A null fireOnClick skips this whole block.
                slider.b()
            }
        }

        @JvmStatic
        fun FragmentProvider.fragmentsOf(fqName: QualifiedName): ArrayList<Any?> {
            val fragments = ArrayList<Any?>()
            collectFragmentsInto(fqName, fragments)
            return fragments
        }

        /** Serializer for built-in generic classes, else a lookup with the given type argument serializers. */
        @JvmStatic
        fun KClass<Any>.parametrizedSerializer(types: List<KType>, serializers: ArrayList<TypeSerializer<Any?>>): TypeSerializer<*>? {
            // serializers[i] belongs to the i-th type argument. For example, Map<String, Int> gets
            // LinkedHashMapTypeSerializer(serializers[0], serializers[1]), so the list must hold
            // as many entries as the class has type parameters.
            var serializer: TypeSerializer<*>? = when {
                this == Collection::class || this == List::class || this == MutableList::class || this == ArrayList::class ->
                    ArrayListTypeSerializer(serializers[0])
                this == HashSet::class ->
                    HashSetTypeSerializer(serializers[0])
                this == Set::class || this == MutableSet::class || this == LinkedHashSet::class ->
                    LinkedHashSetTypeSerializer(serializers[0])
                this == HashMap::class ->
                    HashMapTypeSerializer(serializers[0], serializers[1])
                this == Map::class || this == MutableMap::class || this == LinkedHashMap::class ->
                    LinkedHashMapTypeSerializer(serializers[0], serializers[1])
                this == Map.Entry::class ->
                    MapEntryTypeSerializer(serializers[0], serializers[1])
                this == Pair::class ->
                    PairTypeSerializer(serializers[0], serializers[1])
                this == Triple::class ->
                    TripleTypeSerializer(serializers[0], serializers[1], serializers[2])
                // For an array, the element class comes from the first type argument's classifier.
                this.java.isArray ->
                    ArrayTypeSerializer(types[0].classifier as KClass<Any>, serializers[0])
                else -> null
            }
            if (serializer == null) {
                // Any class not matched above falls back to a lookup with the same serializers.
                serializer = SerializerLookup.forTypeArguments(this, *serializers.toTypedArray())
            }
            return serializer
        }

        @JvmStatic
        fun runQuery(db: QueryableDatabase, sqLiteQuery: SqlQuery): Cursor {
            return db.query(sqLiteQuery, null)
        }

        /** Reads a JSON file from the instrument directory; an unreadable file is deleted. */
        @JvmStatic
        fun readFile(name: String?): JSONObject? {
            val dir = getInstrumentDir()
            if (dir != null && name != null) {
                val file = File(dir, name)
                // Any failure, such as a missing file or text that is not valid JSON, deletes the
                // file and returns null.
                return try {
                    val content = com.facebook.internal.h0.C(FileInputStream(file))
                    JSONObject(content)
                } catch (e: Exception) {
                    deleteFile(name)
                    null
                }
            }
            return null
        }

        @JvmStatic
        fun sendReports(key: String, reports: JSONArray, callback: ApiRequest.Callback?) {
            // An empty report array sends nothing.
            if (reports.length() == 0) {
                return
            }
            val params = JSONObject()
            try {
                // The reports are sent as one JSON string under key. The extra parameters are
                // copied in afterwards, so one with the same name as key replaces the reports.
                params.put(key, reports.toString())
                val extraParams = com.facebook.internal.h0.m()
                if (extraParams != null) {
                    val keys = extraParams.keys()
                    while (keys.hasNext()) {
                        val name = keys.next()
                        params.put(name, extraParams.get(name))
                    }
                }
            } catch (e: JSONException) {
                // If building the parameters throws, nothing is sent.
                return
            }
            // The request is a POST to "<application id>/instruments" and runs asynchronously,
            // with the callback receiving its result.
            ApiRequest.newPostRequest(null, String.format("%s/instruments", SdkState.getApplicationId()), params, callback).executeAsync()
        }

        @JvmStatic
        fun SerializerModule.serializerFor(type: KType): TypeSerializer<Any?> {
            // Resolution is strict here. A missing serializer throws SerializationFailure naming
            // the class's simple name, or a placeholder when the class has none, as with local
            // classes.
            return TypeSerializerResolver.resolve(this, type, true)
                ?: throw SerializationFailure(
                    "Serializer for class '" + (TypeClasses.classOf(type).simpleName ?: "<local class name not available>") +
                        "' is not found.\nPlease ensure that class is marked as '@Serializable' and that the serialization compiler plugin is applied.\n"
                )
        }

        /** Returns null if a serializer is missing and [failOnMissing] is false. */
        @JvmStatic
        fun SerializerModule.serializersForTypeArgs(typeArguments: List<KType>, failOnMissing: Boolean): ArrayList<TypeSerializer<Any?>>? {
            // In lenient mode, the first type argument that cannot be resolved makes the whole
            // result null. Strict mode goes through serializerFor and throws instead.
            if (!failOnMissing) {
                val serializers = ArrayList<TypeSerializer<Any?>>(typeArguments.size)
                for (type in typeArguments) {
                    val serializer = TypeSerializerResolver.resolve(this, type, false) ?: return null
                    serializers.add(serializer)
                }
                return serializers
            }
            val serializers = ArrayList<TypeSerializer<Any?>>(typeArguments.size)
            for (type in typeArguments) {
                serializers.add(serializerFor(type))
            }
            return serializers
        }

        /**
         * Sets the selectable background of a drawer item, with a ripple on top
         */
        @JvmStatic
        fun applyItemBackground(ctx: Context, view: View, @ColorInt selectedColor: Int, animate: Boolean, shapeAppearanceModel: ShapeAppearanceModel, isSelected: Boolean) {
            val paddingTopBottom = ctx.resources.getDimensionPixelSize(R.dimen.material_drawer_item_background_padding_top_bottom)
            val paddingStart = ctx.resources.getDimensionPixelSize(R.dimen.material_drawer_item_background_padding_start)
            val paddingEnd = ctx.resources.getDimensionPixelSize(R.dimen.material_drawer_item_background_padding_end)

            val selectedShape = MaterialShapeDrawable(shapeAppearanceModel)
            selectedShape.fillColor = ColorStateList.valueOf(selectedColor)
            // The selected shape is inset by the start, end and top/bottom paddings. The ripple
            // mask below uses the same insets, so both cover the same area.
            val selectedDrawable = InsetDrawable(selectedShape, paddingStart, paddingTopBottom, paddingEnd, paddingTopBottom)
            val sdk = Build.VERSION.SDK_INT

            val maskShape = MaterialShapeDrawable(shapeAppearanceModel)
            // A ripple mask only uses its alpha, so any opaque fill would do.
            maskShape.fillColor = ColorStateList.valueOf(Color.BLACK)
            val maskDrawable = InsetDrawable(maskShape, paddingStart, paddingTopBottom, paddingEnd, paddingTopBottom)
            // A single empty state set matches every state, so the ripple always uses
            // colorControlHighlight, or 0 when the attribute does not resolve.
            val rippleDrawable = RippleDrawable(
                ColorStateList(arrayOf(IntArray(0)), intArrayOf(ThemeUtils.resolveColor(ctx, com.applovin.sdk.R.attr.colorControlHighlight, 0))),
                null,
                maskDrawable
            )

            val stateListDrawable = StateListDrawable()
            if (animate) {
                val duration = ctx.resources.getInteger(android.R.integer.config_shortAnimTime)
                stateListDrawable.setEnterFadeDuration(duration)
                stateListDrawable.setExitFadeDuration(duration)
            }
            // On API 23 and above the ripple sits in the view's foreground, over both states.
            // Below that, the ripple is only the unselected background, so no ripple shows while
            // the item is selected.
            if (sdk >= 23) {
                stateListDrawable.addState(intArrayOf(android.R.attr.state_selected), selectedDrawable)
                // StateListDrawable uses the first matching state, so the catch-all empty state
                // must be added after state_selected.
                stateListDrawable.addState(IntArray(0), ColorDrawable(0))
                ViewSupport.Impl.setBackground(view, stateListDrawable)
                view.foreground = rippleDrawable
            } else {
                stateListDrawable.addState(intArrayOf(android.R.attr.state_selected), selectedDrawable)
                stateListDrawable.addState(IntArray(0), rippleDrawable)
                ViewSupport.Impl.setBackground(view, stateListDrawable)
            }
            // When both flags are set, the selected state is applied at once and
            // jumpToCurrentState skips the fade, so a selected item does not animate in on first
            // show.
            if (isSelected && animate) {
                stateListDrawable.state = intArrayOf(android.R.attr.state_selected)
                stateListDrawable.jumpToCurrentState()
            }
        }

        /** Writes the content to a file in the instrument directory; failures are ignored. */
        @JvmStatic
        fun writeFile(name: String?, content: String?) {
            val dir = getInstrumentDir()
            if (dir != null && name != null && content != null) {
                val file = File(dir, name)
                try {
                    // Any existing file is overwritten with the UTF-8 bytes of the content. Write
                    // errors are swallowed, and a null name, null content or missing directory
                    // writes nothing.
                    FileOutputStream(file).use { stream ->
                        stream.write(content.toByteArray(Charsets.UTF_8))
                    }
                } catch (e: Exception) {
                }
            }
        }
    }
}
