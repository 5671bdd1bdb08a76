/*
 * Checks the export and import screen end to end under Robolectric. Expenses are stored through
 * ExpenseStorageHelper, format checkboxes are ticked and download is clicked, and the spreadsheet
 * and PDF written into the app's external Downloads folder are read back. ShadowPdf replaces the
 * PdfDocument natives so PDF export can run on the JVM. The first test then feeds the written
 * sheet back through the settings screen's import result, while the others cover refused exports
 * and the file picker round trip.
 */
package com.example.spendwise;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.pdf.PdfDocument;
import android.net.Uri;
import android.os.Environment;
import android.widget.CheckBox;
import android.widget.TextView;

import com.example.spendwise.helpers.ExpenseStorageHelper;
import com.example.spendwise.models.Expense;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.OutputStream;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = ExportImportActivityTest.ShadowPdf.class)
public class ExportImportActivityTest {

    /** Robolectric has no PdfDocument natives. */
    @Implements(PdfDocument.class)
    public static class ShadowPdf {
        /**
         * Hands out a fixed document handle instead of allocating a native document.
         */
        @Implementation
        protected long nativeCreateDocument() { return 1; }

        @Implementation
        protected static long nativeStartPage(long doc, int w, int h, int l, int t, int r, int b) {
            // Page drawing needs a canvas, so this returns a raster canvas handle from a
            // reflective call to Canvas's static nInitRaster; the page size and margins are
            // ignored.
            return ReflectionHelpers.callStaticMethod(Canvas.class, "nInitRaster", ClassParameter.from(long.class, 0L));
        }

        @Implementation
        protected void nativeWriteTo(long doc, OutputStream out, byte[] chunk) throws IOException {
            // Writes only the marker bytes of a PDF header, enough for the exported file to be
            // non-empty, which is all this class checks of the PDF.
            out.write("%PDF".getBytes());
        }
    }

    private Context ctx;
    private File downloads;

    @Before
    public void setUp() {
        ctx = RuntimeEnvironment.getApplication();
        // Drops the helper's cached list so each test reads storage afresh rather than what an
        // earlier test left in memory.
        ExpenseStorageHelper.clearCache();
        downloads = ctx.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
    }

    private void export(boolean excel, boolean pdf) {
        // A fresh activity per call, so every export starts from the layout's own checkbox state
        // before both boxes are set.
        ExportImportActivity a = Robolectric.buildActivity(ExportImportActivity.class).setup().get();
        a.<CheckBox>findViewById(R.id.checkbox_excel).setChecked(excel);
        a.<CheckBox>findViewById(R.id.checkbox_pdf).setChecked(pdf);
        a.findViewById(R.id.btn_download).performClick();
    }

    private File exported(String ext) {
        // Matches by the export name prefix and extension; asserting exactly one match means a
        // second export of the same format in one test fails here.
        File[] files = downloads.listFiles((d, n) -> n.startsWith("SpendWise_Expenses_") && n.endsWith(ext));
        assertEquals(1, files.length);
        return files[0];
    }

    @Test
    public void exportsBothFormats_andSettingsImportsTheSheet() throws Exception {
        Expense first = new Expense("Food", "Lunch", "01-02-2025", 120);
        ExpenseStorageHelper.addExpense(ctx, first);
        ExpenseStorageHelper.addExpense(ctx, new Expense("Travel", "Bus", "02-02-2025", 45));
        ExpenseStorageHelper.addExpense(ctx, new Expense("Bills", "Power", "03-02-2025", 900));
        export(true, true);

        File xlsx = exported(".xlsx");
        try (XSSFWorkbook wb = new XSSFWorkbook(new FileInputStream(xlsx))) {
            Sheet sheet = wb.getSheetAt(0);
            // getLastRowNum is zero-based: 3 means a header row at index 0 plus one row for each
            // of the three stored expenses.
            assertEquals(3, sheet.getLastRowNum());
            assertEquals("Date", sheet.getRow(0).getCell(0).getStringCellValue());
            // Row 3 holds the third expense added, so rows follow storage order, with columns
            // date, category, amount and note.
            Row row = sheet.getRow(3);
            assertEquals("03-02-2025", row.getCell(0).getStringCellValue());
            assertEquals("Bills", row.getCell(1).getStringCellValue());
            assertEquals(900, row.getCell(2).getNumericCellValue(), 0);
            assertEquals("Power", row.getCell(3).getStringCellValue());
        }
        assertTrue(exported(".pdf").length() > 0);

        // The settings data option must start ExportImportActivity for a result so that the picked
        // file comes back to MainActivity.
        MainActivity main = TestApp.start();
        ((BottomNavigationView) main.findViewById(R.id.bottom_navigation)).setSelectedItemId(R.id.settingsFragment);
        TestApp.idle();
        main.findViewById(R.id.option_data_export_import).performClick();
        IntentForResult started = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(ExportImportActivity.class.getName(), started.intent.getComponent().getClassName());

        // Stored data now differs (and is cached), so only a real import shows three again
        ExpenseStorageHelper.deleteExpense(ctx, first);
        // Returns the exported file as if picked; MainActivity performs the import and reports the
        // sheet's three data rows.
        shadowOf(main).receiveResult(started.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(xlsx)));
        TestApp.idle();
        assertEquals("Imported 3 items", ShadowToast.getTextOfLatestToast());

        // Two expenses remain after the deletion, so a total showing 3 depends on the imported
        // sheet.
        main.findViewById(R.id.option_expense_history).performClick();
        TestApp.idle();
        String count = ((TextView) main.findViewById(R.id.total_expense_records_in_the_app)).getText().toString();
        assertTrue(count, count.contains("3"));
    }

    @Test
    public void nothingCheckedOrNothingStored_writesNothing() {
        // Three refusals in order: no format ticked, both ticked with nothing stored, then an
        // expense stored but no format ticked.
        export(false, false);
        assertEquals("Select at least one format", ShadowToast.getTextOfLatestToast());
        export(true, true);
        assertEquals("No expenses to export", ShadowToast.getTextOfLatestToast());
        ExpenseStorageHelper.addExpense(ctx, new Expense("Food", "Tea", "01-02-2025", 10));
        export(false, false);
        // The folder may never have been created, so a null listing counts as empty.
        String[] files = downloads.list();
        assertTrue(files == null || files.length == 0);
    }

    @Test
    public void importButton_returnsPickedSheet_cancelStays() {
        ExportImportActivity a = Robolectric.buildActivity(ExportImportActivity.class).setup().get();
        // The picker must ask for a document of the xlsx MIME type, and a cancelled pick must
        // leave the screen open.
        a.findViewById(R.id.btn_import).performClick();
        IntentForResult pick = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, pick.intent.getAction());
        assertEquals("application/vnd.openxmlformats-officedocument.spreadsheetml.sheet", pick.intent.getType());
        shadowOf(a).receiveResult(pick.intent, Activity.RESULT_CANCELED, null);
        assertFalse(a.isFinishing());

        a.findViewById(R.id.btn_import).performClick();
        pick = shadowOf(a).getNextStartedActivityForResult();
        // No provider backs this content Uri; only the hand-back is checked, so a successful pick
        // must finish with RESULT_OK and return the same Uri.
        Uri uri = Uri.parse("content://docs/sheet.xlsx");
        shadowOf(a).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(uri));
        assertTrue(a.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        assertEquals(uri, shadowOf(a).getResultIntent().getData());
    }
}
