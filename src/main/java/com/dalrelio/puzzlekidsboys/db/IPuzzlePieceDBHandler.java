/*
 * Declares the storage contract for PuzzlePiece records: table setup and existence checks, adding,
 * updating, fetching by int id or all at once, deleting, clearing, and integer counts.
 */
package com.dalrelio.puzzlekidsboys.db;

import com.dalrelio.puzzlekidsboys.PuzzlePiece;

import java.util.List;

public interface IPuzzlePieceDBHandler {

    void createTable();

    void addPuzzlePiece(PuzzlePiece puzzlePiece);

    int updatePuzzlePiece(PuzzlePiece puzzlePiece);

    PuzzlePiece getPuzzlePiece(int id);

    List<PuzzlePiece> getAllPuzzlePieces();

    boolean isTableNotEmpty();

    boolean isTableExist();

    void deletePuzzlePiece(PuzzlePiece puzzlePiece);

    void clearTable();

    void deleteAll();

    int getPuzzlePiecesCount();

    int getPuzzlePiecesCantMove();
}
