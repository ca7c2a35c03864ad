package by.pellarex.connection.device
