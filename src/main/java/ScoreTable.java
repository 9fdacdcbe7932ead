import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;

import javax.microedition.rms.RecordStore;

/**
 * The top-score table kept on the handset: six rows, highest first, in the one record of the
 * "topscores" RecordStore. The top score screen lists the first five. A new entry goes into row 5
 * and saveScores sorts it to its rank, so the lowest row drops to the hidden sixth.
 */
final class ScoreTable
{
	// The starting table, kept until a score is saved.
	static String names[] = {"---","---","---","---","---","---"};
	static int scores[] = {150,130,110,90,70,0};

	// Reads the stored table into the arrays. With nothing stored they are left as they are.
	static void loadScores(String names[], int scores[])
	{
		RecordStore store = null;
		try
		{
			store = RecordStore.openRecordStore("topscores", true);
			if(store.getNumRecords() > 0)
			{
				DataInputStream in = new DataInputStream(new ByteArrayInputStream(store.getRecord(1)));
				for(int a=0;a<scores.length;++a)
				{
					names[a] = in.readUTF();
					scores[a] = in.readInt();
				}
			}
		}
		catch(Exception e)
		{
			System.out.println("Exception caught "+e);
		}
		finally
		{
			close(store);
		}
	}

	// Brings the arrays up to date from the store before a new score is compared with them.
	static void update(String names[], int scores[])
	{
		loadScores(names, scores);
	}

	// Sorts the rows highest first, an equal score staying below the older one, and stores them.
	static void saveScores(String names[], int scores[])
	{
		for(int a=1;a<scores.length;++a)
		{
			for(int b=a;b>0 && scores[b] > scores[b-1];--b)
			{
				int score = scores[b];
				scores[b] = scores[b-1];
				scores[b-1] = score;
				String name = names[b];
				names[b] = names[b-1];
				names[b-1] = name;
			}
		}
		RecordStore store = null;
		try
		{
			ByteArrayOutputStream bytes = new ByteArrayOutputStream();
			DataOutputStream out = new DataOutputStream(bytes);
			for(int a=0;a<scores.length;++a)
			{
				out.writeUTF(names[a]);
				out.writeInt(scores[a]);
			}
			byte record[] = bytes.toByteArray();
			store = RecordStore.openRecordStore("topscores", true);
			if(store.getNumRecords() > 0)
			{
				store.setRecord(1, record, 0, record.length);
			}
			else
			{
				store.addRecord(record, 0, record.length);
			}
		}
		catch(Exception e)
		{
			System.out.println("Exception caught "+e);
		}
		finally
		{
			close(store);
		}
	}

	static void close(RecordStore store)
	{
		try
		{
			if(store != null)
			{
				store.closeRecordStore();
			}
		}
		catch(Exception e)
		{
		}
	}
}
