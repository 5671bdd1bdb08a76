/*
 * Lets the user save every stored expense as an .xlsx workbook, a PDF, or both, and pick an
 * existing .xlsx to pass back as this activity's result. export reads both checkboxes and the
 * expense list, then builds one timestamped base name that writeExcel and writePdf both use, so
 * files from one export share a name. The import button opens a document picker through
 * pickLauncher. A chosen Uri becomes the result and the screen closes; a cancelled pick leaves it
 * open.
 */
package com.example.spendwise;

import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.pdf.PdfDocument;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;

import com.example.spendwise.databinding.ActivityExportImportBinding;
import com.example.spendwise.helpers.ExpenseStorageHelper;
import com.example.spendwise.models.Expense;

import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;

import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Exports all expenses as Excel and/or PDF into the app's Downloads folder, and picks an .xlsx
 * whose Uri is handed back to SettingsFragment, which imports it.
 */
public class ExportImportActivity extends AppCompatActivity {

    /**
     * MIME type for Excel Open XML workbooks, used as the picker filter so only .xlsx documents
     * are offered.
     */
    private static final String XLSX_TYPE = "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet";

    private ActivityExportImportBinding binding;

    /**
     * Registered as a field initializer, so registration happens before the activity is started,
     * which registerForActivityResult requires.
     */
    private final ActivityResultLauncher<Intent> pickLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            result -> {
                // A cancelled pick keeps this screen open
                if (result.getResultCode() == RESULT_OK && result.getData() != null
                        && result.getData().getData() != null) {
                    // Only the picked Uri is copied into a fresh Intent, so the result carries
                    // nothing else from the picker's returned data.
                    setResult(RESULT_OK, new Intent().setData(result.getData().getData()));
                    finish();
                }
            });

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityExportImportBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        binding.btnDownload.setOnClickListener(v -> export());
        binding.btnImport.setOnClickListener(v -> {
            // ACTION_OPEN_DOCUMENT with CATEGORY_OPENABLE limits the picker to documents that can
            // be opened as a stream.
            Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT);
            intent.addCategory(Intent.CATEGORY_OPENABLE);
            intent.setType(XLSX_TYPE);
            pickLauncher.launch(intent);
        });
    }

    private void export() {
        // Either format alone is enough; with neither checked the method stops with a toast before
        // reading storage or touching files.
        boolean excel = binding.checkboxExcel.isChecked();
        boolean pdf = binding.checkboxPdf.isChecked();
        if (!excel && !pdf) {
            Toast.makeText(this, "Select at least one format", Toast.LENGTH_SHORT).show();
            return;
        }
        List<Expense> expenses = ExpenseStorageHelper.getExpenses(this);
        if (expenses.isEmpty()) {
            Toast.makeText(this, "No expenses to export", Toast.LENGTH_SHORT).show();
            return;
        }
        // App-specific Downloads directory, which needs no storage permission and is where the
        // success toast points.
        File dir = getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        // yyyyMMdd_HHmmss changes once per second, so a second export within the same second gets
        // the same names and the streams replace the earlier files.
        String name = "SpendWise_Expenses_"
                + new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(new Date());
        // One try covers both writes: if the .xlsx is written and the PDF then throws, the .xlsx
        // stays on disk but the user sees only "Export failed".
        try {
            if (excel) writeExcel(expenses, new File(dir, name + ".xlsx"));
            if (pdf) writePdf(expenses, new File(dir, name + ".pdf"));
            Toast.makeText(this, "Saved to " + dir.getAbsolutePath(), Toast.LENGTH_LONG).show();
        } catch (Exception e) {
            Log.e("Export", "Error exporting", e);
            Toast.makeText(this, "Export failed", Toast.LENGTH_SHORT).show();
        }
    }

    // Columns match SettingsFragment.importFromUri: date, category, amount (numeric), note.
    private void writeExcel(List<Expense> expenses, File file) throws Exception {
        // The file is created and truncated as soon as the stream opens. Both resources close in
        // reverse order even when a cell write throws.
        try (XSSFWorkbook workbook = new XSSFWorkbook(); FileOutputStream out = new FileOutputStream(file)) {
            Sheet sheet = workbook.createSheet("Expenses");
            String[] headers = {"Date", "Category", "Amount", "Note"};
            // Row 0 holds the headers, so expense i goes to row i + 1.
            Row header = sheet.createRow(0);
            for (int i = 0; i < headers.length; i++) header.createCell(i).setCellValue(headers[i]);
            for (int i = 0; i < expenses.size(); i++) {
                Expense e = expenses.get(i);
                Row row = sheet.createRow(i + 1);
                row.createCell(0).setCellValue(e.getDate());
                row.createCell(1).setCellValue(e.getCategory());
                // The int amount is widened to double, so the cell is numeric rather than text.
                row.createCell(2).setCellValue(e.getAmount());
                row.createCell(3).setCellValue(e.getNote());
            }
            // The whole workbook is serialized here, after all rows exist; nothing reaches the
            // file before this call.
            workbook.write(out);
        }
    }

    // A4 pages at 72 dpi; a new page starts when the next line would pass the bottom margin.
    private void writePdf(List<Expense> expenses, File file) throws Exception {
        PdfDocument document = new PdfDocument();
        Paint paint = new Paint();
        paint.setTextSize(12);
        int pageNumber = 1;
        // 595 by 842 points. The title baseline sits at 50 and the first expense at 80, leaving a
        // gap under the title.
        PdfDocument.Page page = document.startPage(new PdfDocument.PageInfo.Builder(595, 842, pageNumber).create());
        Canvas canvas = page.getCanvas();
        canvas.drawText("SpendWise Expenses", 40, 50, paint);
        int y = 80;
        int total = 0;
        for (Expense e : expenses) {
            // The check runs before drawing, so a row is drawn at most at baseline 800. Page 1
            // holds 37 rows (80 to 800 in steps of 20); later pages restart at 50 and hold 38
            // rows.
            if (y > 800) {
                document.finishPage(page);
                page = document.startPage(new PdfDocument.PageInfo.Builder(595, 842, ++pageNumber).create());
                canvas = page.getCanvas();
                y = 50;
            }
            canvas.drawText(e.getDate() + "  " + e.getCategory() + "  \u20b9" + e.getAmount() + "  " + e.getNote(),
                    40, y, paint);
            total += e.getAmount();
            // After the last row y is at most 820, so the total below lands at most at 830, still
            // inside the 842-point page.
            y += 20;
        }
        // Drawn on whichever page is current, with no page-break check; the bound above keeps it
        // on the page.
        canvas.drawText("Total: \u20b9" + total, 40, y + 10, paint);
        // The last page must be finished before writeTo, which writes only finished pages.
        document.finishPage(page);
        try (FileOutputStream out = new FileOutputStream(file)) {
            document.writeTo(out);
        } finally {
            // The finally block releases the document even when opening or writing the file fails.
            document.close();
        }
    }
}
