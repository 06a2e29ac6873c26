/*
 * Makes sure a prebuilt master SQLite database is in place before OrmLite uses it. The constructor
 * works out the file path and runs initialize. That method opens the file directly and checks for
 * a company table and user version 5. If the check fails, it opens the database once through the
 * helper, unzips the bundled master.zip asset over the file, and stamps version 5 so the next
 * check passes. The schema comes only from the asset, since the create and upgrade callbacks just
 * log.
 */
package com.sysazo.provider;

import android.content.Context;
import android.content.res.AssetManager;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.os.Build;

import app.rail.DebugLog;

import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.j256.ormlite.support.ConnectionSource;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.zip.ZipInputStream;

/**
 * マスタデータベースのヘルパー.
 */
public class MasterDatabaseHelper extends OrmLiteSqliteOpenHelper {

    /** DBパス. */
    private final String databasePath;
    /** DB格納ディレクトリ. */
    private final String databaseDirectory;

    private final Context mContext;

    /**
     * コンストラクタ.
     */
    public MasterDatabaseHelper(final Context context) {
        super(context, "master", null, 5);
        mContext = context;

        // The fixed directory is kept on every API level, and ensureDirectoryExists creates it
        // before the copy even when databasePath comes from getDatabasePath.
        databaseDirectory = "/data/data/" + mContext.getPackageName() + "/databases/";
        // From API 28 the path is taken from the context's database location without opening the
        // file. Older releases use the fixed directory.
        if (Build.VERSION.SDK_INT >= 28) {
            databasePath = mContext.getDatabasePath("master").getPath();
        } else {
            databasePath = databaseDirectory + "master";
        }

        // Runs inside the constructor, so every new helper repeats the validity check and, when it
        // fails, the asset copy.
        initialize();
    }

    /**
     * DBが有効（companyテーブルがあり最新バージョン）かチェックする.
     * バージョンが異なる場合はDBファイルを削除する.
     * @return 有効ならtrue
     */
    private boolean isDatabaseValid() {

        // Without the create flag, a missing or unreadable file throws SQLiteException, which the
        // catch turns into false; the resource closes the database on every path.
        try (SQLiteDatabase db = SQLiteDatabase.openDatabase(databasePath, null, SQLiteDatabase.OPEN_READONLY| SQLiteDatabase.NO_LOCALIZED_COLLATORS)) {
            int version = db.getVersion();

            if (hasCompanyTable(db) != true) {
                return false;
            }
            // A file that has the company table but a version other than 5 is deleted; a file
            // lacking the table is left alone and later truncated by the copy.
            if(version != 5) {
                new File(databasePath).delete();
                return false;
            }
            return true;
        } catch (SQLiteException e) {
            // 開けなければ無効とみなす
        }
        return false;
    }

    /**
     * アセットのDBファイルをコピーする.
     */
    private void copyDatabaseFromAsset() {
        DebugLog.debug(mContext, MasterDatabaseHelper.class.getSimpleName(), "copyDataBaseFromAsset");

		ensureDirectoryExists();

		ZipInputStream zis = null;
		FileOutputStream fos = null;
		try {
			InputStream is = mContext.getAssets().open("master.zip", AssetManager.ACCESS_STREAMING);
			zis = new ZipInputStream(is);

	        fos = new FileOutputStream(databasePath);
	        DebugLog.logWithClassName(mContext, "Output to " + databasePath);

			// Every archive entry is written in turn into the same output file, so a single-entry
			// archive yields exactly that entry; read returns -1 at each entry's end.
			while (zis.getNextEntry() != null) {

				byte[] buffer = new byte[1024];
				int size;
				while ((size = zis.read(buffer)) > 0) {
					fos.write(buffer, 0, size);
				}
				zis.closeEntry();
			}

			DebugLog.debug(mContext,getClass().getSimpleName(),"copyDataBaseFromAsset: COMPLETE!");
		} catch (IOException e) {
			e.printStackTrace();
			DebugLog.error(mContext, getClass().getSimpleName(), e.getMessage());
			// A failed copy removes the partial file, and markVersionCurrent then cannot open it
			// and only logs.
			new File(databasePath).delete();
		} finally {
			try {
				if (zis != null) {
					zis.close();
				}
				if (fos != null) {
					fos.flush();
					fos.close();
				}
			} catch (IOException e) {
				e.printStackTrace();
				DebugLog.error(mContext, MasterDatabaseHelper.class.getSimpleName(), e.getMessage());
			}

			close();
		}

    }

    /**
     * DB格納ディレクトリがあるか確認し、無ければ作成する.
     */
    private void ensureDirectoryExists() {
        // フォルダが存在しないか問い合わせる
        File dir = new File(databaseDirectory);
        if (!dir.exists()) {
            // フォルダが存在しない場合にはフォルダを作成する。
            dir.mkdirs();
        }

    }

    /**
     * DBの内部バージョンを最新に更新.
     */
    private void markVersionCurrent() {
        DebugLog.debug(mContext, MasterDatabaseHelper.class.getSimpleName(), "setNewVersion");

        SQLiteDatabase database = null;
        try {
            // Opened without the create flag, so a file deleted after a failed copy makes this
            // throw; the version is then left unset.
            database = SQLiteDatabase.openDatabase(databasePath, null, SQLiteDatabase.OPEN_READWRITE | SQLiteDatabase.NO_LOCALIZED_COLLATORS);
        } catch (SQLiteException e) {
            DebugLog.error(mContext, MasterDatabaseHelper.class.getSimpleName(), "Error can't open database:" + databasePath);
        }
        if (database != null) {
            database.setVersion(5);
            database.close();
        }

    }

    /**
     * companyテーブル存在チェック.
     */
    private boolean hasCompanyTable(SQLiteDatabase db) {
        boolean hasColumn = false;
        // COUNT(*) always returns exactly one row, so moveToFirst succeeds and column 0 holds the
        // number of matching tables.
        Cursor cursor = db.rawQuery("SELECT COUNT(*) FROM sqlite_master WHERE type='table' AND name='company';", null);
        cursor.moveToFirst();

        if (cursor.getInt(0) > 0) {
            hasColumn = true;
        }

        cursor.close();
        return hasColumn;
    }

    /**
     * 初期化.
     */
    private void initialize() {
        DebugLog.debug(mContext, MasterDatabaseHelper.class.getSimpleName(), "initialize");
        boolean dbExist = isDatabaseValid();

        if (dbExist) {
            DebugLog.debug(mContext, MasterDatabaseHelper.class.getSimpleName(), "initialize checkDataBaseExists true");
            return;
        }
        // Opens through the helper before copying; onCreate and onUpgrade only log, so no tables
        // are written and the copy then overwrites the file.
        getReadableDatabase();
        copyDatabaseFromAsset();
        markVersionCurrent();
    }

    @Override
    public void onCreate(SQLiteDatabase sqLiteDatabase, ConnectionSource connectionSource) {
        DebugLog.debug(mContext, MasterDatabaseHelper.class.getSimpleName(), "onCreate");
    }

    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, ConnectionSource connectionSource, int oldVersion, int newVersion) {
        DebugLog.debug(mContext, MasterDatabaseHelper.class.getSimpleName(), "onUpgrade");
    }

    @Override
    public void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        DebugLog.debug(mContext, MasterDatabaseHelper.class.getSimpleName(), "onDowngrade");
    }
}
