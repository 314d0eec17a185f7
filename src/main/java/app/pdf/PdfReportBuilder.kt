/*
 * Builds a PDF block with iText layout and offers static helpers that convert between coroutine
 * dispatchers and executors and between Kotlin and Java class objects. addAccountLogo appends two
 * spacers, a caption paragraph and then a one-column borderless table whose single cell holds a
 * bundled PNG image linked to a URI. The companion functions share no state, and @JvmStatic lets
 * Java callers reach them without the Companion instance.
 */
package app.pdf

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import app.util3.PdfStyles
import com.lanvevan.myexpense.expense.expenses.report.ExpenseReportActivity
import com.itextpdf.io.image.ImageDataFactory
import com.itextpdf.kernel.pdf.action.PdfAction
import com.itextpdf.layout.Document
import com.itextpdf.layout.borders.Border
import com.itextpdf.layout.element.Cell
import com.itextpdf.layout.element.Image
import com.itextpdf.layout.element.Table
import com.itextpdf.layout.properties.HorizontalAlignment
import com.itextpdf.layout.properties.UnitValue
import com.itextpdf.layout.properties.VerticalAlignment
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.util.concurrent.Executor
import kotlin.jvm.internal.ClassBasedDeclarationContainer
import kotlin.reflect.KClass
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.ExecutorCoroutineDispatcher
import kotlinx.coroutines.asCoroutineDispatcher as toCoroutineDispatcher
import kotlinx.coroutines.asExecutor as toExecutor

class PdfReportBuilder {
    companion object {
        @JvmStatic
        @Throws(IOException::class)
        fun addAccountLogo(context: ExpenseReportActivity, document: Document) {
            PdfStyles.addSpace(document)
            PdfStyles.addSpace(document)

            val textFontSize = 10f
            val additionalTextParagraph = "Click to open free account"
            val fontPath = "assets/fonts/Quicksand-Medium.ttf"

            PdfStyles.addTextParagraph(
                document,
                additionalTextParagraph,
                textFontSize,
                PdfStyles.textStyle,
                fontPath
            )

            // One relative width becomes a single column at 100 percent, and useAllAvailableWidth
            // stretches the table over the page's content width.
            val width = floatArrayOf(10f)
            val table = Table(UnitValue.createPercentArray(width)).
                useAllAvailableWidth()
            val horizontalAlignmentCenter = HorizontalAlignment.CENTER

            // Logo
            context.assets.open("zerodha_logo.png").use { stream ->
                val bitmap = BitmapFactory.decodeStream(stream)
                // The asset is decoded to a Bitmap and re-encoded as PNG bytes for
                // ImageDataFactory; PNG is lossless, so the quality value of 100 has no effect.
                ByteArrayOutputStream().let { byteArrayOutputStream ->
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, byteArrayOutputStream)
                    ImageDataFactory.create(byteArrayOutputStream.toByteArray()).let { imageData ->
                        Image(imageData).let { zerodhaLogo ->
                            zerodhaLogo.setWidth(120f)
                            // The size is fixed at 120 by 20 points whatever the asset's pixel
                            // size, so an image with other proportions is stretched.
                            zerodhaLogo.setHeight(20f)
                            zerodhaLogo.setHorizontalAlignment(horizontalAlignmentCenter)

                            Cell().let {cell ->
                                cell.setPaddingTop(12f)
                                cell.setPaddingBottom(12f)
                                cell.setHorizontalAlignment(horizontalAlignmentCenter)
                                cell.setVerticalAlignment(VerticalAlignment.MIDDLE)
                                cell.setBorder(Border.NO_BORDER)
                                val action = PdfAction.createURI("https://zerodha.com/open-account?c=REFERRAL_CODE")
                                // The link action sits on the cell rather than the image, so a
                                // click anywhere in the padded cell area opens it.
                                cell.setAction(action)
                                cell.add(zerodhaLogo)
                                table.addCell(cell)
                                // The table is added inside the use block, so the asset stream
                                // closes only after the document holds the table.
                                document.add(table)
                            }
                        }
                    }
                }
            }
        }

        /**
         * A dispatcher that is backed by an executor hands back that executor directly; any other
         * dispatcher is wrapped, and tasks sent to the wrapper are dispatched through it.
         */
        @JvmStatic
        fun CoroutineDispatcher.asExecutor(): Executor =
                (this as? ExecutorCoroutineDispatcher)?.executor ?: this.toExecutor()

        @JvmStatic
        fun Executor.asCoroutineDispatcher(): CoroutineDispatcher =
                this.toCoroutineDispatcher()

        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        public fun <T : Any> KClass<T>.toJavaClass(): Class<T> =
                (this as ClassBasedDeclarationContainer).jClass as Class<T>

        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        public fun <T : Any> KClass<out T>.getJavaObjectType(): Class<T> {
            // For JVM KClass instances the cast gives the backing Class, which for Int::class is
            // the primitive int class.
            val thisJClass = (this as ClassBasedDeclarationContainer).jClass
            // Reference classes return unchanged; a primitive maps by name to its boxed type, e.g.
            // Int::class yields java.lang.Integer and the void class yields Void.
            if (!thisJClass.isPrimitive) return thisJClass as Class<T>
            return when (thisJClass.name) {
                "boolean" -> Boolean::class.javaObjectType
                "char" -> Char::class.javaObjectType
                "byte" -> Byte::class.javaObjectType
                "short" -> Short::class.javaObjectType
                "int" -> Int::class.javaObjectType
                "float" -> Float::class.javaObjectType
                "long" -> Long::class.javaObjectType
                "double" -> Double::class.javaObjectType
                "void" -> Void::class.java
                else -> thisJClass
            } as Class<T>
        }

        /**
         * The Nothing return type tells callers that this call never returns, because it always
         * throws.
         */
        @JvmStatic
        fun create(context: Context): Nothing =
                throw UnsupportedOperationException("ApiMetadata.fromComplianceOptions(ComplianceOptions.newBuilder(context).build())")
    }

    /**
     * Returns wall-clock milliseconds since the epoch, which can jump when the system clock
     * changes.
     */
    fun a(): Long = System.currentTimeMillis()
}
